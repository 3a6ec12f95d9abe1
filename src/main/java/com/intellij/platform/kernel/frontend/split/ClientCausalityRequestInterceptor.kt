/*
 * Adds causality data to outgoing RPC call requests and enforces it on returned results.
 * interceptCallRequest runs withClock and then withPatchEngine. withClock adds the client's
 * compressed vector clock as a JSON metadata entry, and withPatchEngine adds the frontend's last
 * queued request id. Each step returns the request unchanged when its precondition fails.
 * interceptCallResult reads a clock from the result metadata and suspends on it, turning a timeout
 * into RpcCausalityTimeout. Metadata keys and log texts come from decryptString, which reads a
 * string table built once when the object initializes and caches each decoded entry.
 */
package com.intellij.platform.kernel.frontend.split

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rhizomedb.DbContext

import fleet.kernel.TimedOutWaitingForClockException
import fleet.kernel.Transactor
import fleet.kernel.await
import fleet.kernel.db
import fleet.kernel.rebase.getClientClock
import fleet.rpc.client.RpcCausalityTimeout
import fleet.rpc.client.RpcInterceptor
import fleet.rpc.core.RpcMessage
import fleet.util.CompressedVectorClock
import fleet.util.WithoutCausalityContextElement
import fleet.util.logging.KLoggers

import kotlin.coroutines.coroutineContext

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Stateless apart from the two string arrays, so one instance serves every call.
 */
object ClientCausalityRequestInterceptor : RpcInterceptor {
  // Encrypted string table, unpacked from two length-prefixed segments.
  private val encryptedStrings: Array<String?> = arrayOfNulls<String>(10).also { strings ->
    var count = 0
    var data = ""
    var chunkLength = '/'.code
    var position = -1
    var segmentKey = 50
    var lastSegment = false
    // Each chunk's length is taken from the character that follows the previous chunk. When one
    // segment runs out, the loop restarts on the second segment with a new first length and key,
    // then stops after that segment.
    while (true) {
      position++
      val chars = data.substring(position, position + chunkLength).toCharArray()
      for (j in chars.indices) {
        // The mask cycles with the character's offset inside its chunk modulo 7 and is combined
        // with the segment key, so equal characters at different offsets decode differently.
        val mask = when (j % 7) {
          0 -> 47
          1 -> 14
          2 -> 59
          3 -> 1
          4 -> 63
          5 -> 78
          else -> 41
        }
        chars[j] = (chars[j].code xor (segmentKey xor mask)).toChar()
      }
      // Entries fill slots in order, so the two segments together must yield no more than the
      // array's 10 slots.
      strings[count++] = String(chars).intern()
      position += chunkLength
      // position now points just past the chunk, at the length character of the next chunk if
      // there is one.
      if (position < data.length) {
        chunkLength = data[position].code
        continue
      }
      if (lastSegment) break
      data = ""
      chunkLength = '\u001d'.code
      position = -1
      segmentKey = 79
      lastSegment = true
    }
  }

  // Cache of already decrypted strings, indexed like the encrypted table.
  private val decryptedStrings = arrayOfNulls<String>(10)

  private val log = KLoggers.logger(ClientCausalityRequestInterceptor::class)
  /**
   * Both serializers are nullable, so a JSON null encodes and decodes as Kotlin null;
   * interceptCallResult relies on this to skip a null clock.
   */
  private val clockSerializer = CompressedVectorClock.serializer().nullable
  private val patchEngineSerializer = PatchEngineSynchronizationData.serializer().nullable

  /**
   * Each step returns a copy, so the clock entry is added first and the patch-engine entry is
   * added to that copy.
   */
  override suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    return request.withClock().withPatchEngine()
  }

  private suspend fun RpcMessage.CallRequest.withClock(): RpcMessage.CallRequest {
    // Coroutines that carry WithoutCausalityContextElement opt out, and their requests go out with
    // no clock.
    if (coroutineContext[WithoutCausalityContextElement] != null) return this
    // db() needs a bound DbContext, so this check keeps requests made outside a database context
    // from failing.
    if (!DbContext.isBound()) return this
    val clientClock = db().getClientClock() ?: return this
    val element = Json.encodeToJsonElement(clockSerializer, clientClock.compressed())
    // Map plus builds a new meta map, and an existing entry under the same key is replaced rather
    // than duplicated.
    return copy(meta = meta + (decryptString(196256182, -196252458, 196258819) to element))
  }

  private fun RpcMessage.CallRequest.withPatchEngine(): RpcMessage.CallRequest {
    val application = ApplicationManager.getApplication()
    val session = getFrontendSessionOrNull(application) ?: return this
    // A disposed session is treated like having no session, and no data is attached.
    if (session.isDisposed) return this
    val requestExecutor = FrontendAsyncRequestExecutor.getInstance(session)
    val lastQueuedRequestId = requestExecutor.getLastQueuedRequest()
    // -1 means nothing has been queued, so there is nothing to synchronize against.
    if (lastQueuedRequestId == -1L) return this

    val data = PatchEngineSynchronizationData(lastQueuedRequestId)


    val element = Json.encodeToJsonElement(patchEngineSerializer, data)
    return copy(meta = meta + (decryptString(-1356844484, 1356829643, -1356841076) to element))
  }

  override suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult) {
    // A result without the clock entry, or with a JSON null clock, returns at once without
    // waiting.
    val element = result.meta[decryptString(-1059623920, 1059634288, -1059626591)] ?: return
    val clock = Json.decodeFromJsonElement(clockSerializer, element) ?: return
    // The message lambda is only evaluated when trace logging is enabled, and it includes the
    // Transactor from the current context.
    log.trace {
      "${decryptString(-1059623917, -1059650755, -1059626591)}${coroutineContext[Transactor]}" +
      "${decryptString(-1059623918, 1059646123, -1059626591)}$clock"
    }
    try {
      // Suspends the caller until the clock's await completes, so the call result is not handed
      // back before that.
      clock.await()
    } catch (error : TimedOutWaitingForClockException) {
      log.warn(error) { displayName + decryptString(-1059623907, 1059622980, -1059626591) }
      // The timeout is logged with the call's display name, then rethrown as RpcCausalityTimeout
      // with the original exception as its cause.
      throw RpcCausalityTimeout(decryptString(-1059623908, 1059644857, -1059626591), error)
    }
  }

  // Decrypts an entry of the string table; both running keys are derived from seed and salt.
  private fun decryptString(id: Int, seed: Int, salt: Int): String {
    // The masked index must land in 0..9. For example, with id -1059623920 and salt -1059626591,
    // the low 16 bits of their xor are 0x0DB1, and xor 0xdb4 gives index 5.
    val index = (id xor salt xor 0xdb4) and 0xffff
    decryptedStrings[index]?.let { return it }
    // The non-null assertion assumes every index reached here was filled during table
    // construction.
    val chars = encryptedStrings[index]!!.toCharArray()
    // The low byte of the entry's first character picks a shift from a fixed 256-entry table.
    val shift = when (chars[0].code and 0xff) {
      0 -> 211
      1 -> 176
      2 -> 34
      3 -> 31
      4 -> 212
      5 -> 254
      6 -> 122
      7 -> 200
      8 -> 153
      9 -> 148
      10 -> 1
      11 -> 11
      12 -> 252
      13 -> 173
      14 -> 93
      15 -> 48
      16 -> 119
      17 -> 215
      18 -> 81
      19 -> 167
      20 -> 0
      21 -> 107
      22 -> 170
      23 -> 21
      24 -> 247
      25 -> 204
      26 -> 144
      27 -> 183
      28 -> 174
      29 -> 4
      30 -> 70
      31 -> 169
      32 -> 3
      33 -> 214
      34 -> 230
      35 -> 150
      36 -> 41
      37 -> 177
      38 -> 26
      39 -> 209
      40 -> 202
      41 -> 30
      42 -> 205
      43 -> 9
      44 -> 22
      45 -> 217
      46 -> 221
      47 -> 194
      48 -> 235
      49 -> 36
      50 -> 250
      51 -> 91
      52 -> 251
      53 -> 164
      54 -> 193
      55 -> 145
      56 -> 129
      57 -> 106
      58 -> 255
      59 -> 181
      60 -> 45
      61 -> 13
      62 -> 97
      63 -> 121
      64 -> 175
      65 -> 249
      66 -> 208
      67 -> 120
      68 -> 203
      69 -> 32
      70 -> 64
      71 -> 207
      72 -> 179
      73 -> 130
      74 -> 135
      75 -> 116
      76 -> 20
      77 -> 220
      78 -> 133
      79 -> 146
      80 -> 102
      81 -> 50
      82 -> 197
      83 -> 147
      84 -> 161
      85 -> 162
      86 -> 136
      87 -> 115
      88 -> 246
      89 -> 108
      90 -> 98
      91 -> 186
      92 -> 111
      93 -> 171
      94 -> 52
      95 -> 54
      96 -> 38
      97 -> 85
      98 -> 59
      99 -> 245
      100 -> 42
      101 -> 239
      102 -> 189
      103 -> 90
      104 -> 185
      105 -> 80
      106 -> 96
      107 -> 55
      108 -> 62
      109 -> 89
      110 -> 82
      111 -> 8
      112 -> 228
      113 -> 191
      114 -> 12
      115 -> 117
      116 -> 76
      117 -> 105
      118 -> 16
      119 -> 127
      120 -> 104
      121 -> 190
      122 -> 163
      123 -> 244
      124 -> 25
      125 -> 60
      126 -> 131
      127 -> 229
      128 -> 61
      129 -> 113
      130 -> 18
      131 -> 231
      132 -> 233
      133 -> 226
      134 -> 88
      135 -> 44
      136 -> 192
      137 -> 74
      138 -> 198
      139 -> 47
      140 -> 39
      141 -> 123
      142 -> 92
      143 -> 196
      144 -> 137
      145 -> 188
      146 -> 178
      147 -> 151
      148 -> 248
      149 -> 43
      150 -> 19
      151 -> 168
      152 -> 141
      153 -> 139
      154 -> 103
      155 -> 216
      156 -> 66
      157 -> 14
      158 -> 199
      159 -> 33
      160 -> 223
      161 -> 17
      162 -> 152
      163 -> 158
      164 -> 101
      165 -> 35
      166 -> 172
      167 -> 219
      168 -> 242
      169 -> 195
      170 -> 83
      171 -> 160
      172 -> 72
      173 -> 40
      174 -> 24
      175 -> 134
      176 -> 206
      177 -> 227
      178 -> 95
      179 -> 180
      180 -> 63
      181 -> 166
      182 -> 87
      183 -> 67
      184 -> 28
      185 -> 57
      186 -> 100
      187 -> 114
      188 -> 187
      189 -> 225
      190 -> 184
      191 -> 210
      192 -> 29
      193 -> 149
      194 -> 73
      195 -> 201
      196 -> 68
      197 -> 79
      198 -> 7
      199 -> 94
      200 -> 142
      201 -> 71
      202 -> 238
      203 -> 65
      204 -> 157
      205 -> 154
      206 -> 77
      207 -> 138
      208 -> 53
      209 -> 23
      210 -> 27
      211 -> 69
      212 -> 126
      213 -> 5
      214 -> 143
      215 -> 140
      216 -> 213
      217 -> 56
      218 -> 51
      219 -> 2
      220 -> 15
      221 -> 128
      222 -> 224
      223 -> 156
      224 -> 10
      225 -> 125
      226 -> 132
      227 -> 78
      228 -> 109
      229 -> 237
      230 -> 159
      231 -> 182
      232 -> 234
      233 -> 110
      234 -> 84
      235 -> 75
      236 -> 232
      237 -> 155
      238 -> 49
      239 -> 236
      240 -> 99
      241 -> 222
      242 -> 112
      243 -> 243
      244 -> 86
      245 -> 253
      246 -> 124
      247 -> 118
      248 -> 46
      249 -> 240
      250 -> 218
      251 -> 165
      252 -> 58
      253 -> 37
      254 -> 241
      else -> 6
    }
    // The even key comes from the low byte of seed xor salt and the odd key from the second byte,
    // each reduced by the shift. For example, a low byte of 10 with a shift of 20 gives -10, which
    // wraps to 246.
    val mixed = seed xor salt
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) evenKey += 256
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) oddKey += 256
    // Even and odd positions use separate keys. After each character, its key is rotated right by
    // 3 within 8 bits and xored with the decoded character, so every output depends on all earlier
    // ones in its lane.
    for (j in chars.indices) {
      if (j % 2 == 0) {
        chars[j] = (chars[j].code xor evenKey).toChar()
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
      } else {
        chars[j] = (chars[j].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
      }
    }
    val decoded = String(chars).intern()
    // Later calls with the same index return this cached string without decoding again.
    decryptedStrings[index] = decoded
    return decoded
  }
}
