/*
 * Layers a typed local cache over a byte-keyed remote cache. Reads try the local cache first and
 * fall back to decoding the remote bytes. Writes and removals go to both caches, local first, and
 * the two DataExternalizers convert keys and values for the remote side. At construction, a job in
 * the given scope copies remote entries into the local cache, alongside any calls made meanwhile.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

class LocalRemoteCache<K, V>(
  private val localCache: ManagedCache<K, V>,
  private val remoteCache: ManagedCache<ByteArray, ByteArray>,
  private val keySerializer: DataExternalizer<K>,
  private val valueSerializer: DataExternalizer<V>,
  coroutineScope: CoroutineScope,
) : ManagedCache<K, V> {
  init {
    // Copy remote entries that are missing locally into the local cache.
    coroutineScope.launch {
      remoteCache.entries().collect { (keyBytes, valueBytes) ->
        val key = keyFromBytes(keyBytes)
        val value = valueFromBytes(valueBytes)
        // A key already present locally keeps its local value; the remote copy does not overwrite
        // it.
        if (localCache.get(key) == null) {
          localCache.put(key, value)
        }
      }
    }
  }

  override suspend fun entries(): Flow<Pair<K, V>> {
    // Only local entries are listed, so remote entries the startup job has not yet copied are
    // absent.
    return localCache.entries()
  }

  override suspend fun put(key: K, value: V) {
    // If the remote put fails, the local cache already holds the new value.
    localCache.put(key, value)
    remoteCache.put(toBytes(key), valueToBytes(value))
  }

  override suspend fun get(key: K): V? {
    val localValue = localCache.get(key)
    if (localValue != null) {
      return localValue
    }
    // A remote hit is decoded and returned but not stored locally.
    val remoteValue = remoteCache.get(toBytes(key)) ?: return null
    return valueFromBytes(remoteValue)
  }

  override suspend fun remove(key: K) {
    localCache.remove(key)
    remoteCache.remove(toBytes(key))
  }

  private fun toBytes(key: K): ByteArray {
    return getBytes(key, keySerializer)
  }

  private fun keyFromBytes(bytes: ByteArray): K {
    val input = DataInputStream(bytes.inputStream())
    return keySerializer.read(input)
  }

  private fun valueFromBytes(bytes: ByteArray): V {
    val input = DataInputStream(bytes.inputStream())
    return valueSerializer.read(input)
  }

  private fun valueToBytes(value: V): ByteArray {
    return getBytes(value, valueSerializer)
  }

  private fun <T> getBytes(data: T, serializer: DataExternalizer<T>): ByteArray {
    val output = ByteArrayOutputStream()
    serializer.save(DataOutputStream(output), data)
    return output.toByteArray()
  }
}
