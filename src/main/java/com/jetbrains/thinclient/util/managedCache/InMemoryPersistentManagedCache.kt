/*
 * Holds cache entries in memory behind one coroutine Mutex that serializes every access to the
 * map. A coroutine in the given scope empties the map under that lock when low-memory signals
 * arrive, and the signal listener stays registered until the scope's job completes.
 */
package com.jetbrains.thinclient.util.managedCache

import com.intellij.openapi.util.LowMemoryWatcher
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class InMemoryPersistentManagedCache<K, V>(scope: CoroutineScope) : ManagedCache<K, V> {
  private val map: LRUCache<K, V> = LRUCache()
  private val lock = Mutex()

  /**
   * One replayed slot with DROP_OLDEST lets tryEmit from the watcher callback succeed without
   * suspending, keeping only the latest request.
   */
  private val clearRequests = MutableSharedFlow<Unit>(
    replay = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  init {
    // Low-memory notifications are debounced and then clear the whole cache.
    val handle = LowMemoryWatcher.register({ clearRequests.tryEmit(Unit)})
    scope.launch {
      clearRequests
        .debounce { 100L }
        .collectLatest {
          lock.withLock {
            map.clear()
          }
        }
    }
    scope.coroutineContext.job.invokeOnCompletion { handle.stop() }
  }

  override suspend fun put(key: K, value: V) {
    lock.withLock {
      map[key] = value
    }
  }

  override suspend fun get(key: K): V? {
    return lock.withLock {
      map[key]
    }
  }

  override suspend fun remove(key: K) {
    lock.withLock {
      map.remove(key)
    }
  }

  /**
   * The list is built under the lock, so the returned flow emits a snapshot and later puts or
   * removals do not affect it.
   */
  override suspend fun entries(): Flow<Pair<K, V>> =
    lock.withLock { map.entries.map { it.key to it.value } }.asFlow()
}
