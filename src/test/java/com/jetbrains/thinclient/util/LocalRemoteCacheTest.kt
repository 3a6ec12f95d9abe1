/*
 * Tests LocalRemoteCache over an in-memory local cache and a byte-keyed remote map, with keys and
 * values encoded by writeUTF/readUTF. The first test traces write-through, remote fallback after a
 * local loss, and removal from both sides. The second checks that construction copies only the
 * remote keys missing locally. Each test cancels the scope's children last, so coroutines that the
 * caches start there do not keep coroutineScope waiting.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.jetbrains.thinclient.util.managedCache.InMemoryPersistentManagedCache
import java.io.ByteArrayOutputStream
import java.io.DataInput
import java.io.DataOutput
import java.io.DataOutputStream
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class LocalRemoteCacheTest {
  private val strings = object : DataExternalizer<String> {
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)
    override fun read(`in`: DataInput): String = `in`.readUTF()
  }

  /** The backend's cache compares keys by their bytes. */
  private class BytesCache : ManagedCache<ByteArray, ByteArray> {
    /**
     * Byte arrays compare by identity, so keys are stored as ISO-8859-1 strings, which turn each
     * byte into one char and back without loss.
     */
    val map = LinkedHashMap<String, ByteArray>()
    override suspend fun entries() = map.entries.map { it.key.toByteArray(Charsets.ISO_8859_1) to it.value }.asFlow()
    override suspend fun put(key: ByteArray, value: ByteArray) { map[String(key, Charsets.ISO_8859_1)] = value }
    override suspend fun get(key: ByteArray) = map[String(key, Charsets.ISO_8859_1)]
    override suspend fun remove(key: ByteArray) { map.remove(String(key, Charsets.ISO_8859_1)) }
  }

  /**
   * writeUTF writes a two-byte length first, so bytes("new") is five bytes: 0, 3, then the three
   * letters.
   */
  private fun bytes(s: String) = ByteArrayOutputStream().also { DataOutputStream(it).writeUTF(s) }.toByteArray()

  @Test
  fun `entries are written through, read back from the remote side and removed from both`() = runBlocking {
    coroutineScope {
      val local = InMemoryPersistentManagedCache<String, String>(this)
      val remote = BytesCache()
      val cache = LocalRemoteCache(local, remote, strings, strings, this)
      cache.put("a", "1")
      assertEquals("1", local.get("a"))
      val remoteEntries = remote.entries().toList()
      // copyOfRange(2, size) drops that two-byte length from each key and value before they are
      // compared as text.
      assertEquals(listOf("a" to "1"), remoteEntries.map { String(it.first.copyOfRange(2, it.first.size)) to String(it.second.copyOfRange(2, it.second.size)) })

      // Removing the entry only locally leaves the remote copy, so the next get must be answered
      // from the remote side.
      local.remove("a")
      assertEquals("1", cache.get("a"))

      cache.remove("a")
      assertNull(cache.get("a"))
      coroutineContext.cancelChildren()
    }
  }

  @Test
  fun `remote entries fill only the missing local ones`() = runBlocking {
    coroutineScope {
      val local = InMemoryPersistentManagedCache<String, String>(this)
      val remote = BytesCache()
      local.put("kept", "local")
      remote.put(bytes("kept"), bytes("remote"))
      remote.put(bytes("new"), bytes("remote"))
      LocalRemoteCache(local, remote, strings, strings, this)
      // runBlocking runs everything on one thread, so these yields give the constructor's
      // coroutines a chance to copy remote entries before the check.
      repeat(3) { yield() }
      assertEquals(setOf("kept" to "local", "new" to "remote"), local.entries().toList().toSet())
      coroutineContext.cancelChildren()
    }
  }
}
