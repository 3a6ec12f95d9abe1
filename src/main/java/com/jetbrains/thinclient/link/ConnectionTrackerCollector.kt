/*
 * Consumes link requests and keeps at most one tracked connection process. A Disconnect request
 * cancels that process, waits for it to finish and forgets it. A NewConnection request first
 * records a changed link. If the tracked process is still active, it only pushes the new URI into
 * that process's state flow. Otherwise it calls ConnectionStarter.connect, and then either
 * terminates the loop or launches a watcher coroutine. The caller owns the Ref cells, so state
 * written here persists from one emit to the next, and log text comes from an encoded table
 * decoded on first use.
 */
package com.jetbrains.thinclient.link

import com.intellij.platform.split.connection.w.S
import com.jetbrains.thinclient.connection.ConnectionInfo
import com.jetbrains.thinclient.connection.ConnectionStarter
import com.jetbrains.thinclient.p.pagewrite.ClientServices
import com.jetbrains.thinclient.connection.session.BuildMismatch
import com.jetbrains.thinclient.session.ClientSession2
import com.jetbrains.thinclient.session.Connected
import com.jetbrains.thinclient.session.ConnectionLost
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The two Ref.ObjectRef cells are mutable holders shared with whoever built this collector, so
 * their assignments outlive each emit call.
 */
internal class ConnectionTrackerCollector(
  private val lastConnection: Ref.ObjectRef<LinkConnectionLoop.ConnectionProcess?>,
  private val lastLink: Ref.ObjectRef<URI?>,
  private val connectionLoop: LinkConnectionLoop,
  private val scope: CoroutineScope,
) : FlowCollector<LinkRequest> {

   override suspend fun emit(request: LinkRequest) {
      // The Long is truncated to its low 32 bits, and every decode call in this method uses that
      // same key.
      val key = 95277352219118L.toInt()
      when (request) {
         is LinkConnectionLoop.Disconnect -> {
            LinkConnectionLoop.logger.info(decode(-2092663620 - 5440, 2092663620 + 18609, key))
            // cancelAndJoin suspends until the job has fully completed, so a later request cannot
            // start a connection while the old watcher is still running; with nothing tracked, the
            // safe call skips it.
            lastConnection.element?.job?.cancelAndJoin()
            lastConnection.element = null
            return
         }

         is LinkConnectionLoop.NewConnection -> {
            val remoteURI = request.url

            // Only when the requested link differs from the last one
            if (lastLink.element != remoteURI) {
               S.r.p().w(false)

               lastLink.element = remoteURI
            }

            // If there is an ongoing connection work, just update URI info
            val process = lastConnection.element
            // A job that has already completed or been cancelled fails this check, so the code
            // falls through and a fresh connection replaces the stale process.
            if (process != null && process.job.isActive) {
               val urlFlow = process.urlFlow
               val previous = urlFlow.value.uri
               LinkConnectionLoop.logger.info(decode(-2092663620 - 5439, 2092663620 + 17248, key) + previous +
                                              decode(-2092663620 - 5438, 2092663620 - 818, key) + remoteURI)
               // The method returns without calling connect, so acting on the new URI is left to
               // the running watcher that holds this flow.
               urlFlow.value = ConnectionInfo(remoteURI)
               return
            }

            val connectionFlow = ConnectionFlowArguments(connectionLoop.getUserName(), remoteURI)
            // connect suspends until it yields a state, and the when below handles that state.
            // Because the when is used as a statement, a state matching none of its branches is
            // ignored.
            val connectionState = ConnectionStarter.connect(connectionFlow)

            // Three branches end by calling terminate. Only ClientSession2 keeps the loop alive
            // and records a process.
            when (connectionState) {
               is Connected -> {
                  val joinedUri = ClientServices.current().splitConnection().p()
                  LinkConnectionLoop.logger.info(decode(-2092663620 - 5437, -2092663620 - 4725, key) + joinedUri)
                  this.connectionLoop.terminate()
               }
               is ConnectionLost -> {
                  LinkConnectionLoop.logger.error(decode(-2092663620 - 5444, -2092663620 - 2000, key) + remoteURI)
                  this.connectionLoop.terminate()
               }
               is BuildMismatch -> {
                  val localBuild = connectionState.localBuild
                  val remoteBuild = connectionState.remoteBuild
                  LinkConnectionLoop.logger.error(decode(-2092663620 - 5443, -2092663620 - 11544, key) + localBuild +
                                                  decode(-2092663620 - 5442, 2092663620 + 17357, key) + remoteBuild)
                  this.connectionLoop.terminate()
               }
               is ClientSession2 -> {
                  LinkConnectionLoop.logger.info(decode(-2092663620 - 5441, -2092663620 - -612, key))
                  // The flow is seeded with the requested URI, and it is the same flow that the
                  // active-process path above later overwrites.
                  val urlFlow = MutableStateFlow<ConnectionInfo>(ConnectionInfo(remoteURI))

                  // The watcher is launched in the supplied scope, so cancelling that scope also
                  // cancels it. emit does not wait for the watcher to finish.
                  val job = scope.launch(CoroutineName(decode(-2092663620 - 5448, 2092663620 + 7692, key))) {
                     connectionWatchBlock(connectionLoop, urlFlow, connectionState)
                  }

                  // Recording the process after the launch is what lets the next NewConnection see
                  // an active job and take the URI-update path.
                  lastConnection.element = LinkConnectionLoop.ConnectionProcess(urlFlow, job)
               }
            }
         }
      }
   }

   private companion object {
      /**
       * encodedStrings holds the ten unpacked entries, and decodedStrings caches each entry's
       * decoded text under the same slot.
       */
      private val encodedStrings: Array<String?>
      private val decodedStrings: Array<String?>

      /**
       * The table has 256 entries, one for every value of the first character's low byte, which is
       * how decode selects it.
       */
      private val DECODE_OFFSETS = intArrayOf(
         226, 216, 63, 213, 190, 32, 222, 227, 99, 250,
         130, 152, 127, 215, 134, 69, 76, 37, 140, 199,
         217, 101, 45, 181, 8, 192, 158, 33, 122, 4,
         88, 204, 247, 136, 237, 184, 116, 245, 14, 239,
         188, 12, 195, 186, 205, 13, 40, 15, 3, 43,
         93, 110, 74, 82, 177, 178, 80, 126, 235, 218,
         143, 90, 31, 84, 0, 23, 70, 71, 219, 81,
         72, 133, 232, 73, 193, 243, 36, 182, 115, 224,
         56, 22, 141, 149, 89, 170, 55, 96, 7, 255,
         144, 44, 223, 10, 29, 210, 207, 1, 75, 58,
         132, 5, 187, 18, 138, 53, 114, 35, 196, 231,
         118, 124, 61, 85, 146, 208, 77, 117, 48, 113,
         62, 189, 46, 109, 92, 221, 52, 162, 57, 49,
         125, 30, 64, 175, 60, 105, 214, 6, 38, 47,
         171, 97, 244, 225, 135, 120, 137, 198, 163, 100,
         67, 241, 24, 166, 139, 39, 27, 164, 242, 51,
         25, 252, 142, 123, 83, 154, 251, 34, 148, 112,
         160, 103, 156, 78, 108, 173, 95, 42, 234, 155,
         254, 212, 66, 238, 179, 220, 9, 168, 106, 253,
         151, 229, 202, 200, 240, 17, 104, 79, 230, 145,
         107, 176, 147, 159, 233, 197, 180, 150, 26, 41,
         111, 209, 11, 206, 128, 68, 203, 98, 16, 54,
         157, 20, 169, 119, 172, 248, 194, 211, 86, 236,
         185, 50, 87, 249, 21, 174, 102, 121, 191, 19,
         183, 161, 129, 2, 201, 28, 246, 91, 94, 65,
         167, 153, 165, 131, 228, 59,
      )

      init {
         val strings = arrayOfNulls<String>(10)
         // unpack returns the next free index, so the second batch continues in the same array
         // right after the first.
         val count = unpack(strings, 0, "", '6'.code, 43)
         unpack(strings, count, "", '\u000f'.code, 28)
         encodedStrings = strings
         decodedStrings = arrayOfNulls(10)
      }

      // Splits the data into length-prefixed chunks and stores each one unmasked with the given key
      private fun unpack(strings: Array<String?>, start: Int, data: String, firstLength: Int, key: Int): Int {
         // offset starts at -1 so that the first increment lands on 0. After each chunk, the
         // character at offset holds the next chunk's length, and the increment then skips that
         // prefix. For example, firstLength 3 over "abc", a char with code 2, then "de" yields
         // "abc" and "de" and returns at offset 6.
         var count = start
         var chunkLength = firstLength
         var offset = -1
         while (true) {
            offset++
            strings[count++] = unmask(data.substring(offset, offset + chunkLength), key)
            offset += chunkLength
            if (offset >= data.length) return count
            chunkLength = data[offset].code
         }
      }

      private fun unmask(chunk: String, key: Int): String {
         val chars = chunk.toCharArray()
         var index = 0
         do {
            // The mask cycles through seven fixed values by position. Each character is XORed with
            // key xor mask, so applying the same call again restores the input.
            val mask = when (index % 7) {
               0 -> 108
               1 -> 84
               2 -> 92
               3 -> 92
               4 -> 41
               5 -> 58
               else -> 116
            }
            chars[index] = (chars[index].code xor (key xor mask)).toChar()
            index++
         } while (index < chars.size)
         return String(chars).intern()
      }

      // Decodes the table entry selected by the arguments and caches the result
      private fun decode(index: Int, seed: Int, key: Int): String {
         // The slot keeps only the low 16 bits of the combined value, and it must fall within 0..9
         // to index both arrays.
         val slot = (index xor key xor 0xffff9692.toInt()) and 0xffff
         if (decodedStrings[slot] == null) {
            val chars = encodedStrings[slot]!!.toCharArray()
            val offset = DECODE_OFFSETS[chars[0].code and 0xff]
            val mixed = seed xor key
            // The low byte of seed xor key seeds the key for even positions, and the next byte
            // seeds the key for odd positions. Both are reduced by the table offset and wrapped
            // into 0..255; a low byte of 10 with offset 20 gives -10, which becomes 246.
            var evenKey = (mixed and 0xff) - offset
            if (evenKey < 0) evenKey += 256
            var oddKey = ((mixed and 0xffff) ushr 8) - offset
            if (oddKey < 0) oddKey += 256
            for (i in chars.indices) {
               if (i % 2 == 0) {
                  chars[i] = (chars[i].code xor evenKey).toChar()
                  // The key is rotated right by 3 within a byte and then XORed with the
                  // just-decoded character. For example, key 1 rotates to 32, and after decoding
                  // code 65 it becomes 97.
                  evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
               }
               else {
                  chars[i] = (chars[i].code xor oddKey).toChar()
                  oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
               }
            }
            decodedStrings[slot] = String(chars).intern()
         }
         // The non-null assertion holds because the branch above fills the slot whenever it was
         // empty.
         return decodedStrings[slot]!!
      }
   }
}
