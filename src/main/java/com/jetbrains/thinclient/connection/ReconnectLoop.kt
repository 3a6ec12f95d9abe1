/*
 * Keeps a thin client reconnecting to the target published by a state flow until one attempt
 * succeeds. ReconnectLoop.run reads the flow's current value before each attempt and hands it to
 * the connector under a fresh nested lifetime. It sorts failures into three outcomes: retry after
 * a delay, retry at once when the target has changed, or rethrow. A companion object unpacks a
 * string table at class initialisation and decodes each entry on first use; run uses those entries
 * for the fixed parts of its log messages. Success is timed from the first attempt and reported
 * before the coroutine suspends until it is cancelled.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.client.errors.ConnectionException
import com.intellij.platform.split.connection.client.errors.ConnectionFailedException
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.connection.errors.ThinClientConnectionException
import com.jetbrains.thinclient.p.pagewrite.ClientServices
import com.jetbrains.thinclient.connection.timeouts.TimeoutPolicy
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.time.TimeSource

/**
 * Holds the target flow, the connector that performs attempts and supplies lifetimes, and the ping
 * tracker whose readings go into failure statistics; run is an extension on the caller's coroutine
 * scope.
 */
class ReconnectLoop(
    private val targetFlow: StateFlow<ConnectionInfo>,
    private val connector: ThinClientConnector,
    private val pingTracker: ProtocolPingTracker
    ) {

    /**
     * Reconnects to the current target until an attempt succeeds, then suspends until cancelled.
     */
    suspend fun CoroutineScope.run() {
        // Passed, truncated to Int, as the key to every decodeString call in run; decodeString
        // combines it with each call's index and seed.
        val stringKey = 81164910363721L
        val initialInfo = targetFlow.value
        connector.logMessage(ThinClientConnector.LOG,
            decodeString(1381608870 - 23168, -1381608870 - -22857, stringKey.toInt()) + initialInfo.uri)

        // Runs as a child of this scope on Dispatchers.Default with the initial target, and keeps
        // running across every failed attempt; it is explicitly cancelled only after a successful
        // connect.
        val networkMonitor = launch(Dispatchers.Default) {
            monitorConnectionInfo(initialInfo, this@run)
        }

        // Single parent lifetime, so every attempt's nested lifetime hangs off the same parent.
        val initLifetime = connector.lifetimes.next()
        var current = targetFlow.value
        // Taken before the first attempt, so the reported duration covers all retries and delays,
        // not only the successful attempt.
        val startMark = TimeSource.Monotonic.markNow()
        while (true) {
            // Checked on each pass so a cancelled scope stops the loop even when the previous pass
            // ended in a continue that did not suspend.
            ensureActive()
            // Re-read on each pass, so a target published while an earlier attempt was failing is
            // used by the next one.
            current = targetFlow.value
            ClientServices.stateHandler.updateState(ConnectionStateKind.Connecting)

            // Each attempt gets its own nested lifetime; it is kept only when the attempt succeeds
            val newLifetime = initLifetime.createNested()
            try {
                connector.connect(newLifetime.lifetime, current)
                // Leaves the loop with newLifetime still alive; it stays nested in initLifetime
                // while run waits in awaitCancellation.
                break
            }
            catch (e: CancellationException) {
                newLifetime.terminate()
                throw e
            }
            catch (e: Throwable) {
                // Each failed attempt ends its own nested lifetime, so the next attempt starts
                // under a fresh one.
                newLifetime.terminate()
                // Recorded for every failure other than cancellation, fatal or not, together with
                // the current direct and UI-thread ping values.
                CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionFailed(
                    connector.host.connectionDetails.w(),
                    true,
                    connector.host.connectionDetails.w(),
                    pingTracker.pingDirect.value,
                    pingTracker.pingUiThread.value)

                // Ordinary failures are retried after a delay
                if (e !is ConnectionException && e !is ThinClientConnectionException) {
                    // Read from the TimeoutPolicy instance on each failure, so every retry uses
                    // the policy's current delay.
                    val retryDelay = TimeoutPolicy.getInstance().reconnectDelay()
                    connector.logMessage(ThinClientConnector.LOG,
                        decodeString(1381608870 - 23160, -1381608870 - -11986, stringKey.toInt())
                            + e.message
                            + decodeString(1381608870 - 23159, -1381608870 - -15951, stringKey.toInt())
                            + retryDelay.toString(), e)
                    delay(retryDelay)
                    continue
                }

                // Fatal failures are only retried when the target has changed in the meantime
                val latestUri = targetFlow.value.uri
                // Compares the URI the failed attempt used with the flow's latest one; for
                // example, if the attempt used A and the flow now holds B, the loop retries at
                // once with B and no delay.
                val sameTarget = current.uri == latestUri
                if (!sameTarget) {
                    connector.logMessage(ThinClientConnector.LOG,
                        decodeString(1381608870 - 23167, -1381608870 - -(-26747).toChar().code, stringKey.toInt())
                            + latestUri
                            + decodeString(1381608870 - 23170, 1381608870 - (-28116).toChar().code, stringKey.toInt())
                            + current.uri
                            + decodeString(1381608870 - 23169, 1381608870 - (-27222).toChar().code, stringKey.toInt()))
                    continue
                }

                // Only the two fatal kinds get this far, so the cast in the else branch relies on
                // the type check above.
                if (e is ConnectionException) {
                    connector.logMessage(ThinClientConnector.LOG,
                        decodeString(1381608870 - 23172, -1381608870 - -22295, stringKey.toInt())
                            + e.message
                            + decodeString(1381608870 - 23171, -1381608870 - -15776, stringKey.toInt()), e)
                }
                else {
                    connector.logMessage(ThinClientConnector.LOG,
                        decodeString(1381608870 - 23174, -1381608870 - -13772, stringKey.toInt())
                            + (e as ThinClientConnectionException).message
                            + decodeString(1381608870 - 23173, -1381608870 - -(-22452).toChar().code, stringKey.toInt()), e)
                }
                // Rethrown after logging, so a fatal failure against an unchanged target ends run
                // with the original exception.
                throw e
            }
        }

        val elapsed = startMark.elapsedNow()
        networkMonitor.cancel()
        // Stops run before reporting if the scope was cancelled while the final attempt was
        // completing.
        ensureActive()
        connector.reportReconnection(elapsed)

        connector.logMessage(ThinClientConnector.LOG,
            decodeString(1381608870 - 23162, 1381608870 - (-32363).toChar().code, stringKey.toInt())
                + current.uri
                + decodeString(1381608870 - 23161, -1381608870 - -13466, stringKey.toInt())
                + elapsed.inWholeMilliseconds
                + decodeString(1381608870 - 23164, 1381608870 - 19185, stringKey.toInt()))

        // Suspends until the scope is cancelled, which keeps the run call, and with it the
        // successful attempt's lifetime, open.
        awaitCancellation()
    }

    companion object {
        /**
         * Applied cyclically by a character's position within a chunk during unpacking, each XORed
         * with the current part's key.
         */
        private val MASKS = intArrayOf(44, 48, 93, 14, 40, 51, 102)

        /**
         * Maps the low byte of an entry's first character to the offset subtracted from both
         * rolling keys in decodeString.
         */
        private val KEY_TABLE = intArrayOf(
            155, 152, 5, 205, 28, 194, 45, 91, 4, 135, 83, 230, 30, 175, 216, 9,
            161, 58, 248, 210, 31, 139, 73, 86, 40, 237, 114, 74, 26, 151, 0, 102,
            170, 52, 121, 56, 96, 46, 239, 185, 222, 132, 150, 60, 177, 69, 191, 84,
            218, 238, 62, 21, 53, 242, 109, 246, 39, 107, 204, 232, 103, 142, 127, 188,
            227, 100, 41, 35, 119, 179, 99, 117, 112, 43, 106, 235, 79, 163, 159, 8,
            24, 80, 77, 182, 141, 165, 131, 88, 10, 219, 27, 68, 92, 104, 67, 187,
            6, 226, 111, 136, 233, 38, 229, 221, 212, 196, 85, 54, 115, 202, 190, 93,
            176, 20, 145, 146, 149, 13, 34, 234, 173, 64, 89, 49, 126, 199, 72, 160,
            198, 128, 255, 133, 75, 211, 37, 55, 18, 36, 32, 129, 61, 164, 147, 42,
            87, 203, 224, 206, 11, 236, 143, 101, 241, 76, 189, 25, 134, 169, 29, 90,
            243, 98, 174, 220, 228, 244, 57, 23, 105, 3, 7, 22, 113, 47, 44, 225,
            148, 124, 125, 123, 250, 247, 110, 95, 183, 59, 71, 154, 215, 253, 201, 94,
            162, 140, 82, 192, 231, 186, 209, 207, 78, 157, 200, 144, 65, 178, 252, 245,
            193, 223, 166, 16, 249, 14, 197, 81, 214, 251, 19, 70, 116, 208, 168, 50,
            2, 213, 184, 158, 240, 167, 97, 195, 137, 156, 15, 254, 48, 51, 171, 180,
            33, 118, 153, 122, 138, 130, 17, 63, 181, 108, 172, 217, 66, 120, 1, 12)

        /**
         * Unpacked entries, filled once in init and indexed by slot.
         */
        private val encodedStrings: Array<String?>
        /**
         * Per-slot cache of decoded text, null until decodeString first requests that slot.
         */
        private val decodedStrings: Array<String?>

        // Unpacks the encoded string table: two parts of length-prefixed chunks
        init {
            // Fourteen slots; count grows by one per chunk across both parts, so the two parts
            // together must yield at most fourteen chunks.
            val strings = arrayOfNulls<String>(14)
            var count = 0
            var data = ""
            // Gives the first chunk's length; each later length is read from the character right
            // after the previous chunk, which is why position is pre-incremented at the top of the
            // loop.
            var chunkLength = '+'.code
            var key = 65
            var position = -1
            var secondPart = false
            while (true) {
                position++
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    // The mask depends only on the index within the chunk, so positions 0 and 7
                    // share a mask; the key differs between the two parts.
                    chars[index] = (chars[index].code xor (key xor MASKS[index % 7])).toChar()
                    index++
                } while (index < chars.size)
                strings[count++] = String(chars).intern()
                position += chunkLength
                // More data left in this part means the next character is a length prefix;
                // otherwise the loop switches to the second part with its own first length and
                // key, or stops after finishing it.
                if (position < data.length) {
                    chunkLength = data[position].code
                    continue
                }
                if (secondPart) {
                    break
                }
                data = ""
                chunkLength = 3
                position = -1
                key = 44
                secondPart = true
            }
            encodedStrings = strings
            decodedStrings = arrayOfNulls(14)
        }

        private fun decodeString(index: Int, seed: Int, key: Int): String {
            // The slot is the index XORed with the key and a fixed constant, kept to the low 16
            // bits, and must fall inside the fourteen-entry arrays.
            val slot = (index xor key xor 0xffffd76f.toInt()) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                val offset = KEY_TABLE[chars[0].code and 0xff]
                val mixed = seed xor key
                // Takes the low byte of seed xor key minus the table offset and wraps it into
                // 0..255; for example, a low byte of 10 with offset 30 gives -20, which becomes
                // 236.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                // Takes the second byte of the same mix, wrapped the same way, for the odd
                // positions.
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // After each character, the even key is rotated right by three within a
                        // byte and XORed with the just-decoded character, so every even character
                        // depends on all earlier even ones.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    }
                    else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Stored so later calls for the same slot skip decoding; the seed matters only on
                // the first call for a slot.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }
}
