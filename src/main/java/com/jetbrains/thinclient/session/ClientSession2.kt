/*
 * Defines a connection session whose text constants are kept as scrambled character data and
 * unscrambled on demand by a companion decoder that caches each result. The companion's init
 * splits two blobs into an indexed string array, and decrypt picks an entry by combining its
 * arguments, reverses a per-character XOR chain and caches the result by index. The session's
 * connection loop traces each attempt with OpenTelemetry spans and keeps retrying after most
 * failures. A separate launched job records a client fingerprint for the server URI.
 */
package com.jetbrains.thinclient.session

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.rd.platform.codeWithMe.fingerprint.ClientFingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.connection.ConnectionInfo
import com.jetbrains.thinclient.connection.FingerprintProvider
import io.opentelemetry.api.trace.StatusCode
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ClientSession2(
  private val userName: String,
  private val serverUri: URI
) : ConnectionEvent {

  companion object {
    /**
     * Seven keys applied cyclically to the characters of each blob segment, with the blob's own
     * key XORed in.
     */
    private val SEGMENT_KEYS = intArrayOf(70, 55, 21, 26, 57, 97, 59)

    /**
     * Indexed by the low byte of an entry's first character; the value is subtracted from both
     * starting keys in decrypt.
     */
    private val SHIFT_TABLE = intArrayOf(
      200, 241, 249, 105, 87, 230, 10, 233, 60, 56, 89, 23, 99, 152, 213, 49,
      146, 79, 8, 172, 77, 72, 247, 163, 134, 36, 120, 204, 184, 178, 57, 92,
      126, 144, 162, 255, 48, 220, 239, 205, 121, 97, 26, 33, 109, 245, 217, 41,
      190, 129, 45, 1, 224, 50, 43, 219, 53, 225, 229, 132, 5, 165, 236, 181,
      223, 157, 253, 210, 246, 70, 42, 101, 19, 166, 141, 88, 61, 250, 94, 195,
      145, 4, 131, 44, 232, 2, 243, 142, 164, 116, 73, 130, 95, 214, 3, 82,
      167, 0, 71, 28, 140, 227, 75, 123, 143, 107, 209, 83, 199, 222, 110, 208,
      27, 138, 78, 12, 7, 96, 46, 20, 185, 51, 80, 62, 103, 137, 59, 38,
      114, 235, 238, 15, 171, 67, 186, 169, 203, 135, 66, 244, 90, 98, 17, 127,
      37, 248, 187, 196, 234, 147, 16, 118, 81, 189, 128, 237, 179, 216, 113, 182,
      30, 221, 188, 206, 136, 218, 29, 115, 47, 174, 183, 111, 74, 228, 54, 100,
      125, 197, 198, 254, 35, 55, 34, 9, 124, 231, 240, 39, 14, 153, 212, 31,
      161, 84, 76, 149, 13, 155, 18, 160, 139, 154, 252, 180, 159, 176, 68, 93,
      32, 148, 156, 168, 21, 175, 104, 170, 63, 226, 117, 91, 65, 119, 201, 102,
      177, 191, 202, 207, 69, 192, 122, 25, 133, 6, 52, 194, 158, 211, 251, 85,
      173, 193, 106, 11, 40, 150, 112, 86, 151, 58, 22, 215, 24, 64, 242, 108
    )

    private val encryptedStrings: Array<String>
    /**
     * Cache of decoded results, filled on first lookup of each index.
     */
    private val decryptedStrings = arrayOfNulls<String>(17)

    // Strings are stored encoded in two length-prefixed blobs and decoded on first use
    init {
      val strings = arrayOfNulls<String>(17)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      var segmentLength = 8
      var blobKey = 3
      var secondBlob = false
      var offset = -1
      // Each pass decodes one segment, then reads the character after it as the next segment's
      // length; when the first blob runs out, the loop restarts on the second blob with its own
      // first length and key.
      while (true) {
        offset++
        val chars = blob.substring(offset, offset + segmentLength).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (blobKey xor SEGMENT_KEYS[j % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        offset += segmentLength
        if (offset < blobLength) {
          segmentLength = blob[offset].code
          continue
        }
        if (secondBlob) break
        blob = ""
        blobLength = blob.length
        segmentLength = 9
        blobKey = 55
        offset = -1
        secondBlob = true
      }
      @Suppress("UNCHECKED_CAST")
      encryptedStrings = strings as Array<String>
    }

    private val logger = Logger.getInstance(Companion::class.java)

    /**
     * The cache index is id XOR key XOR 0x1c93, masked to 16 bits, so only the combination of
     * arguments matters, not each value alone.
     */
    private fun decrypt(id: Int, seed: Int, key: Int): String {
      val index = (id xor key xor 0x1c93) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index].toCharArray()
      val shift = SHIFT_TABLE[chars[0].code and 0xff]
      val mixed = seed xor key
      // Example: if seed XOR key is 0x1234 and shift is 0x40, evenKey = 0x34 - 0x40 = -12, wrapped
      // to 244, and oddKey = 0x12 - 0x40 = -46, wrapped to 210.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // Rotates the 8-bit key right by 3 and mixes in the just-decoded character, so every
          // character depends on all earlier ones at the same parity; for example, a key of 0x01
          // rotates to 0x20.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decryptedStrings[index] = result
      return result
    }
  }

  /**
   * Decoded once, when the session is constructed.
   */
  override val clientName: String = decrypt(1086660973, 1086666073, 60925197762044L.toInt())

  override suspend fun run() {
    com.intellij.platform.split.connection.w.S.r.p().p(serverUri)
    com.intellij.platform.split.connection.w.S.r.p().p().launch {
      writeFingerprint(serverUri)
    }
  }

  suspend fun connect(connectionInfoFlow: StateFlow<ConnectionInfo>, userName: String): Nothing {
    // Stores the parameter, not the constructor's userName field, in the shared local settings.
    LocalUserSettings.userName = userName
    coroutineScope { traceConnection(connectionInfoFlow) }
  }

  // Keeps reconnecting until cancelled or a fatal connection error is thrown
  private suspend fun traceConnection(connectionInfoFlow: StateFlow<ConnectionInfo>): Nothing {
    com.intellij.platform.split.connection.w.S.r.p().p(true)
    val key = 42240943135680L.toInt()
    while (true) {
      // Stops the retry loop promptly once the surrounding coroutine is cancelled, before a new
      // span is opened.
      coroutineContext.ensureActive()
      try {
        val tracer = TelemetryManager.getTracer(RDCT)
        val spanName = decrypt(-60225705, -60216276, key)
        // A marker span that is started and ended at once, ahead of the span that covers the real
        // attempt.
        tracer.spanBuilder(spanName + decrypt(-60225706, -60207324, key)).startSpan().end()

        val span = tracer.spanBuilder(spanName).startSpan()
        try {
          span.makeCurrent().use {
            connectOnEdt(connectionInfoFlow)
          }
        }
        catch (e: CancellationException) {
          throw e
        }
        catch (e: Throwable) {
          span.setStatus(StatusCode.ERROR)
          throw e
        }
        finally {
          span.end()
        }
      }
      catch (e: com.intellij.platform.split.connection.w.E.E) {
        logger.info(decrypt(-60225701, 60226545, key) + e.message + decrypt(-60225702, -60215117, key))
        throw e
      }
      catch (e: com.intellij.platform.split.connection.w.E.w) {
        logger.info(decrypt(-60225703, 60217303, key) + e.message + decrypt(-60225704, 60200141, key))
      }
      catch (e: CancellationException) {
        logger.info(decrypt(-60225697, 60196669, key))
        throw e
      }
      catch (e: Throwable) {
        logger.error(decrypt(-60225698, 60225360, key), e)
      }
    }
  }

  /**
   * Collecting a StateFlow never completes normally, which is why this returns Nothing; it exits
   * only by an exception or cancellation, and the empty collector runs on the EDT.
   */
  private suspend fun connectOnEdt(connectionInfoFlow: StateFlow<ConnectionInfo>): Nothing {
    withContext(Dispatchers.EDT) {
      connectionInfoFlow.collect { }
    }
  }

  private fun writeFingerprint(uri: URI) {
    // If the provider throws, a fixed decoded string is used in place of the address.
    val ip = runCatching { FingerprintProvider.provide() }
      .getOrElse { decrypt(-1414749338, 1414731858, 60746602692602L.toInt()) }
    val clientFingerprint = ClientFingerprint.from(uri, ip)
    FingerprintJsonManager().writeSessionFingerprint(clientFingerprint)
  }
}
