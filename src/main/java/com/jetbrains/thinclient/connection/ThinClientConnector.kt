/*
 * Holds a table of encoded strings that are decoded on demand, and a connector that drives one
 * client's connection. connect passes the transport lifetime and settings to
 * ConnectionServices.connect, hands the resulting session to the connector, and then suspends
 * until the connector's flow yields a value other than J.s. monitorConnectionInfo runs connect
 * once for each value collected from a StateFlow, passing lifetimes.next() each time.
 * reportReconnection forwards ping values and a duration to the usage collector.
 */
package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.p.E.s.y
import com.intellij.platform.split.connection.p.J
import com.intellij.platform.split.connection.p.w.R
import com.intellij.platform.split.connection.p.w.T
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.connection.exceptions.ReconnectFailure
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.link.remDevLinkFlowType
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

/**
 * Holds fourteen encoded entries and a cache of the same size, so each entry is decoded at most
 * once by decrypt and then reused.
 */
private object ObfuscatedLiterals {
    /**
     * Mixed with the blob key in init, cycling through its seven values by char position modulo 7.
     */
    private val CHUNK_KEYS = intArrayOf(60, 115, 66, 109, 105, 115, 82)
    /**
     * Indexed by the low byte of an entry's first char; decrypt subtracts the looked-up value from
     * both of its rolling keys.
     */
    private val SUB_TABLE = intArrayOf(
        48, 61, 175, 231, 71, 221, 96, 118, 198, 36, 249, 39, 130, 104, 250, 210,
        236, 188, 237, 23, 73, 6, 195, 41, 147, 200, 208, 252, 99, 179, 134, 141,
        155, 65, 18, 30, 58, 161, 235, 116, 211, 232, 241, 19, 133, 16, 57, 17,
        82, 193, 238, 46, 160, 213, 40, 240, 77, 190, 121, 216, 220, 203, 243,
        183, 186, 56, 135, 100, 201, 111, 127, 207, 64, 128, 101, 151, 76, 86,
        242, 45, 228, 226, 149, 164, 219, 7, 74, 47, 204, 123, 143, 196, 194, 42,
        136, 138, 70, 1, 37, 35, 110, 233, 13, 125, 38, 94, 69, 224, 78, 157,
        113, 81, 34, 85, 20, 28, 54, 165, 12, 90, 66, 192, 140, 98, 144, 21,
        182, 0, 50, 109, 172, 32, 72, 22, 246, 83, 80, 107, 108, 11, 229, 239,
        43, 139, 60, 244, 199, 253, 79, 52, 120, 173, 255, 103, 84, 131, 51, 2,
        67, 209, 217, 114, 227, 148, 167, 180, 218, 97, 150, 75, 25, 223, 9, 89,
        197, 132, 33, 129, 102, 10, 44, 137, 174, 159, 68, 178, 168, 87, 254,
        162, 156, 4, 59, 119, 184, 170, 29, 88, 26, 205, 49, 124, 230, 145, 24,
        14, 212, 106, 93, 234, 53, 158, 185, 62, 154, 105, 166, 191, 122, 189,
        146, 3, 8, 91, 181, 225, 245, 247, 171, 95, 169, 92, 214, 206, 248, 55,
        63, 215, 27, 153, 251, 117, 177, 5, 126, 176, 112, 202, 222, 142, 31,
        115, 15, 163, 187, 152,
    )
    private val encryptedStrings: Array<String?>
    /**
     * A null slot marks an entry not yet decoded. Both arrays have 14 slots, so any index decrypt
     * computes must fall in 0..13.
     */
    private val decryptedStrings: Array<String?>

    // Splits the two length-prefixed blobs into chunks and xors each chunk with its blob key.
    init {
        val strings = arrayOfNulls<String>(14)
        var count = 0
        var blob = ""
        var blobLength = blob.length
        var chunkLength = 39
        var position = -1
        var key = 76
        var secondBlob = false
        while (true) {
            // The increment skips the length char read at the end of the previous pass. Starting
            // at -1 makes the first chunk begin at index 0, with its length preset in chunkLength.
            position++
            val chars = blob.substring(position, position + chunkLength).toCharArray()
            var index = 0
            do {
                // Each char is xored with key xor CHUNK_KEYS[index % 7], so the mask repeats every
                // seven chars within a chunk.
                chars[index] = (chars[index].code xor (key xor CHUNK_KEYS[index % 7])).toChar()
                index++
            } while (index < chars.size)
            // count rises once per chunk, so the two blobs together must yield at most 14 chunks.
            strings[count++] = String(chars).intern()
            position += chunkLength
            // When data remains, the char at position gives the next chunk's length.
            if (position < blobLength) {
                chunkLength = blob[position].code
                continue
            }
            // Once the second blob is used up the loop stops; otherwise it switches to that blob
            // with key 28 and a preset first length of 5.
            if (secondBlob) {
                break
            }
            blob = ""
            blobLength = blob.length
            chunkLength = 5
            position = -1
            key = 28
            secondBlob = true
        }
        encryptedStrings = strings
        decryptedStrings = arrayOfNulls(14)
    }

    // Decodes one entry lazily with a rolling key derived from the call-site arguments and caches it.
    @JvmStatic
    fun decrypt(id: Int, keyBits: Int, seed: Int): String {
        // The slot index comes from id xor seed xor 0x8d6, masked to 16 bits.
        val key = (id xor seed xor 0x8d6) and 0xffff
        if (decryptedStrings[key] == null) {
            val chars = encryptedStrings[key]!!.toCharArray()
            val tableValue = SUB_TABLE[chars[0].code and 0xff]
            val mixedKey = keyBits xor seed
            var evenKey = (mixedKey and 0xff) - tableValue
            // Wraps a negative difference back into 0..255.
            if (evenKey < 0) evenKey += 256
            // The odd key uses bits 8 to 15 of mixedKey, and the even key uses bits 0 to 7.
            var oddKey = (mixedKey and 0xffff).ushr(8) - tableValue
            if (oddKey < 0) oddKey += 256
            for (index in chars.indices) {
                val c = chars[index]
                if (index % 2 == 0) {
                    chars[index] = (c.code xor evenKey).toChar()
                    // The key is rotated right by three bits within a byte and then xored with the
                    // decoded char; a key of 1, for example, becomes 32 before that xor. Each key
                    // therefore depends on every earlier decoded char of the same parity.
                    evenKey = (evenKey.ushr(3) or (evenKey shl 5) xor chars[index].code) and 0xff
                } else {
                    chars[index] = (c.code xor oddKey).toChar()
                    oddKey = (oddKey.ushr(3) or (oddKey shl 5) xor chars[index].code) and 0xff
                }
            }
            decryptedStrings[key] = String(chars).intern()
        }
        return decryptedStrings[key]!!
    }
}

class ThinClientConnector internal constructor(val host: ClientConfig) {
  /**
   * Each call to next() ends the lifetime it handed out before, so a newer connect attempt ends
   * the previous attempt's lifetime.
   */
  internal val lifetimes = SequentialLifetimes(host.lifetime)

  private val connector = host.connector

  /**
   * Read once at construction, so every later log line uses these values.
   */
  private val clientName: String = host.connector.p()
  private val clientId: ClientId = host.connector.r()
  private val projectName = host.connectionDetails.w()

  /**
   * The receiver is ignored: the message goes to LOG at info level, with clientName placed between
   * two decoded fragments.
   */
  private fun Logger.log(message: String, cause: Throwable? = null) {
    val key = 91835530589509L
    LOG.info(ObfuscatedLiterals.decrypt(539877330 - 8767, -539877330 - 3256, key.toInt()) + clientName +
             ObfuscatedLiterals.decrypt(539877330 - 8768, -539877330 - -3369, key.toInt()) + message, cause)
  }
  internal fun logMessage(logger: Logger, message: String, cause: Throwable? = null) = logger.log(message, cause)

  internal suspend fun connect(transportLifetime: Lifetime, connectionSettings: ConnectionInfo) {
    val key = 45876202130466L
    // lifetimeHolder is first given the connection entries and then asked for the session, so
    // these calls must stay in this order.
    val lifetimeHolder = y(transportLifetime)

    val connectionResult = ConnectionServices.connect(transportLifetime, connectionSettings, null)
    val connectionEntries = connectionResult.p()
    lifetimeHolder.p(connectionEntries)
    LOG.log(ObfuscatedLiterals.decrypt(1656462660 - 22606, 1656462660 - 12058, key.toInt()))

    val session = lifetimeHolder.p(transportLifetime)
    LOG.info(ObfuscatedLiterals.decrypt(1656462660 - 22605, -1656462660 - -11730, key.toInt()) + clientName +
             ObfuscatedLiterals.decrypt(1656462660 - 22612, -1656462660 - -26825, key.toInt()) + session.name)

    // A J result throws, a T result is logged and connecting continues, and a null result calls
    // session.p().S() before throwing.
    val result = R.p(clientId, ConnectionServices.current.p(), session)
    when (result) {
      is com.intellij.platform.split.connection.p.w.J ->
        throw ReconnectFailure(connector.name + ObfuscatedLiterals.decrypt(1656462660 - 22611, 1656462660 - 12262, key.toInt()))
      is T ->
        LOG.info(connector.p() + ObfuscatedLiterals.decrypt(1656462660 - 22610, 1656462660 - 13863, key.toInt()) + clientId.value)
      null -> {
        session.p().S()
        throw ReconnectFailure(connector.name + ObfuscatedLiterals.decrypt(1656462660 - 22609, -1656462660 - -26164, key.toInt()))
      }
    }

    LOG.log(ObfuscatedLiterals.decrypt(1656462660 - 22600, -1656462660 - -22005, key.toInt()) + session.name)
    // The connector receives the session only after the result check above has passed.
    connector.p(session)
    LOG.log(ObfuscatedLiterals.decrypt(1656462660 - 22599, -1656462660 - -(-32254).toChar().code, key.toInt()))

    // Suspends until the connector's flow emits a value other than J.s; only after that does
    // connector.w() run.
    connector.s().nextValue { it != J.s }
    connector.w()
  }

  /**
   * collect on a StateFlow never completes normally. Because connect suspends, a new settings
   * value is handled only after the previous call returns.
   */
  private suspend fun monitorConnectionInfo(connectionInfoFlow: StateFlow<ConnectionInfo>): Nothing = coroutineScope {
    connectionInfoFlow.collect { connectionSettings ->
      connect(lifetimes.next(), connectionSettings)
    }
  }

  private suspend fun monitorPings(connectionInfoFlow: StateFlow<ConnectionInfo>, pingTracker: ProtocolPingTracker): Nothing = coroutineScope {
    // Suspends until the enclosing scope is cancelled.
    awaitCancellation()
  }

  /**
   * Reads the current pingDirect and pingUiThread values when called and sends the duration in
   * whole milliseconds, so 1.5 seconds is sent as 1500.
   */
  internal fun reportReconnection(reconnectionDuration: Duration) {
    host.pingTracker.let {
      CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
        host.connectionDetails.w(),
        true,
        projectName,
        it.pingDirect.value,
        it.pingUiThread.value,
        reconnectionDuration.inWholeMilliseconds,
        com.intellij.platform.split.connection.w.o.p(host.connectionDetails),
        remDevLinkFlowType,
      )
    }
  }

  companion object {
    internal val LOG: Logger = Logger.getInstance(Companion::class.java)
  }
}
