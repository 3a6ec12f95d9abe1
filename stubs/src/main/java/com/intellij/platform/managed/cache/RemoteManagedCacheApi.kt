// Host stand-in: the backend's managed caches; this one keeps them on this machine, keyed by byte content.
package com.intellij.platform.managed.cache

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class RemoteManagedCacheApi private constructor() {
  private class Cache(val serDeVersion: Int, val entries: ConcurrentHashMap<ByteBuffer, ByteArray> = ConcurrentHashMap())

  private val caches = ConcurrentHashMap<CacheId, Cache>()

  /** Creates the cache (anew if its serialization version changed) and gives its entries. */
  suspend fun createCacheAndProvideEntries(cacheId: CacheId, params: RemoteManagedCacheBuildParams): Flow<Pair<ByteArray, ByteArray>> {
    val cache = caches.compute(cacheId) { _, old -> if (old?.serDeVersion == params.serDeVersion) old else Cache(params.serDeVersion) }!!
    return cache.entries.entries.map { (key, value) -> key.array() to value }.asFlow()
  }

  /** Puts an entry; a null value removes it. */
  suspend fun put(cacheId: CacheId, key: ByteArray, value: ByteArray?) {
    val entries = caches.getValue(cacheId).entries
    if (value == null) entries.remove(ByteBuffer.wrap(key.copyOf())) else entries[ByteBuffer.wrap(key.copyOf())] = value
  }

  suspend fun get(cacheId: CacheId, key: ByteArray): ByteArray? = caches.getValue(cacheId).entries[ByteBuffer.wrap(key)]

  companion object {
    private val instance = RemoteManagedCacheApi()

    fun getInstance(): RemoteManagedCacheApi = instance
  }
}
