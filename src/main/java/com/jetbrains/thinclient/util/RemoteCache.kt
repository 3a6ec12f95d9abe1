/*
 * Wraps a remote cache service as a ManagedCache of byte-array keys and values for one project.
 * The constructor builds a cache id from the given name, a string decoded from the companion table
 * and the project id. It then starts creating the remote cache in the given coroutine scope.
 * entries hands back the flow of entries that this creation produces, while put, get and remove
 * first wait for creation to finish and then forward to the remote API under the same id. The
 * companion object fills its string table once, when the class loads, and decodes entries on
 * request, caching each result.
 */
package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.intellij.platform.managed.cache.CacheId
import com.intellij.platform.managed.cache.RemoteManagedCacheApi
import com.intellij.platform.managed.cache.RemoteManagedCacheBuildParams
import com.intellij.platform.project.projectId
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow

/**
 * Constructor arguments are not kept as properties: init uses them once to build cacheId and to
 * start the creation job, so the name, serDeVersion, scope and project matter only at
 * construction.
 */
class RemoteCache(
    cacheName: String,
    serDeVersion: Int,
    coroutineScope: CoroutineScope,
    project: Project,
) : ManagedCache<ByteArray, ByteArray> {
    /**
     * Every remote call passes this id, so put, get and remove address the same cache that the
     * creation job made.
     */
    private val cacheId: CacheId
    /**
     * Holds the result of the creation job started in init; it yields the entry flow and also
     * serves as the readiness signal that the other methods wait on.
     */
    private val remoteContentDeferred: Deferred<Flow<Pair<ByteArray, ByteArray>>>

    init {
        // decodeString can be called here because the companion object is initialized before any
        // instance init runs, so its tables are already filled.
        cacheId = CacheId(
            cacheName + decodeString(-1662360810 - 23768, -1662360810 - 11200, 18496761779501L.toInt()),
            project.projectId()
        )

        // async starts at once in the caller's scope, so the remote creation runs alongside the
        // rest of construction; cancelling that scope cancels the job, and a later await then
        // throws.
        remoteContentDeferred = coroutineScope.async {
            val api = RemoteManagedCacheApi.getInstance()
            api.createCacheAndProvideEntries(cacheId, RemoteManagedCacheBuildParams(serDeVersion))
        }
    }

    /**
     * Every call awaits the same Deferred, so all callers get the same Flow object; if creation
     * threw, await rethrows that exception here.
     */
    override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> {
        return remoteContentDeferred.await()
    }

    /**
     * join only waits for completion and, unlike await, does not rethrow a failure, so callers
     * continue to the remote API even when creation failed or was cancelled.
     */
    private suspend fun ensureReadyForWork() {
        // Waits until the remote cache has been created
        remoteContentDeferred.join()
    }

    override suspend fun put(key: ByteArray, value: ByteArray) {
        // Waiting first keeps the write from reaching the remote API before the creation call has
        // finished.
        ensureReadyForWork()
        val api = RemoteManagedCacheApi.getInstance()
        api.put(cacheId, key, value)
    }

    override suspend fun get(key: ByteArray): ByteArray? {
        // Returns whatever the remote API returns for this id and key, including null.
        ensureReadyForWork()
        val api = RemoteManagedCacheApi.getInstance()
        return api.get(cacheId, key)
    }

    override suspend fun remove(key: ByteArray) {
        ensureReadyForWork()
        val api = RemoteManagedCacheApi.getInstance()
        // Removal goes through the same put call with null as the value instead of through a
        // separate API method.
        api.put(cacheId, key, null)
    }

    companion object {
        /**
         * Both arrays stay empty until the companion init replaces them; decodedCache is indexed
         * in parallel with encodedStrings, one slot per table entry.
         */
        private var encodedStrings: Array<String?> = arrayOfNulls(0)
        private var decodedCache: Array<String?> = arrayOfNulls(0)

        init {
            // The string table is stored in two parts, each a sequence of length-prefixed chunks
            val ss = arrayOfNulls<String>(6)
            // count is the next free slot in ss, position walks the current source string, key is
            // the per-part XOR key and secondPart marks which of the two parts is being read.
            var count = 0
            var s = ""
            var length = "".length
            // The first chunk length is the code of the tab character, 9; the second part starts
            // with the code of '/', 47.
            var chunkLength = '\t'.code
            var position = -1
            var key = 50
            var secondPart = false

            while (true) {
                position++
                val cs = s.substring(position, position + chunkLength).toCharArray()

                var index = 0
                do {
                    // The mask repeats every seven characters, so index 7 reuses the mask of index
                    // 0; it is combined with the part's key, 50 for the first part and 91 for the
                    // second.
                    val mask = when (index % 7) {
                        0 -> 41
                        1 -> 106
                        2 -> 61
                        3 -> 82
                        4 -> 65
                        5 -> 44
                        else -> 75
                    }
                    cs[index] = (cs[index].code xor (key xor mask)).toChar()
                    index++
                } while (index < cs.size)

                // Each decoded chunk fills the next slot of ss, and position then skips past the
                // chunk to the character that holds the next chunk's length.
                ss[count++] = String(cs).intern()
                position += chunkLength
                // While characters remain, that character's code becomes the next chunk length and
                // the loop reads another chunk from the same part.
                if (position < length) {
                    chunkLength = s[position].code
                    continue
                }

                // Only after the second part are the tables published, with a fresh cache array of
                // the same size, six, so every table index has a slot.
                if (secondPart) {
                    encodedStrings = ss
                    decodedCache = arrayOfNulls(6)
                    break
                }

                // Resets the walk state and switches to the second part's key and first chunk
                // length before looping again.
                s = ""
                length = "".length
                chunkLength = '/'.code
                position = -1
                key = 91
                secondPart = true
            }
        }

        // Decodes the table entry selected by the arguments and caches the result
        private fun decodeString(indexKey: Int, seedKey: Int, salt: Int): String {
            // The three arguments are XORed with a constant and cut to the low 16 bits; callers
            // must pass values whose result falls within the six-entry table.
            val index = (indexKey xor salt xor 0x5310) and 0xffff

            // Decoding runs only on the first request for an index; later calls return the cached
            // string.
            if (decodedCache[index] == null) {
                val cs = encodedStrings[index]!!.toCharArray()

                // The low byte of the still-encoded first character picks a shift from this table,
                // and every byte value, 0 to 255, maps to one.
                val shift = when (cs[0].code and 0xff) {
                    0 -> 65
                    1 -> 204
                    2 -> 195
                    3 -> 72
                    4 -> 73
                    5 -> 55
                    6 -> 215
                    7 -> 17
                    8 -> 230
                    9 -> 44
                    10 -> 45
                    11 -> 209
                    12 -> 152
                    13 -> 129
                    14 -> 10
                    15 -> 126
                    16 -> 233
                    17 -> 157
                    18 -> 103
                    19 -> 56
                    20 -> 224
                    21 -> 240
                    22 -> 89
                    23 -> 84
                    24 -> 162
                    25 -> 107
                    26 -> 127
                    27 -> 175
                    28 -> 176
                    29 -> 212
                    30 -> 30
                    31 -> 147
                    32 -> 159
                    33 -> 40
                    34 -> 125
                    35 -> 249
                    36 -> 166
                    37 -> 57
                    38 -> 79
                    39 -> 13
                    40 -> 43
                    41 -> 31
                    42 -> 136
                    43 -> 33
                    44 -> 223
                    45 -> 67
                    46 -> 235
                    47 -> 145
                    48 -> 122
                    49 -> 78
                    50 -> 76
                    51 -> 20
                    52 -> 185
                    53 -> 182
                    54 -> 140
                    55 -> 128
                    56 -> 184
                    57 -> 36
                    58 -> 193
                    59 -> 188
                    60 -> 161
                    61 -> 237
                    62 -> 23
                    63 -> 6
                    64 -> 254
                    65 -> 219
                    66 -> 174
                    67 -> 210
                    68 -> 183
                    69 -> 173
                    70 -> 189
                    71 -> 172
                    72 -> 123
                    73 -> 177
                    74 -> 121
                    75 -> 167
                    76 -> 246
                    77 -> 38
                    78 -> 231
                    79 -> 124
                    80 -> 227
                    81 -> 158
                    82 -> 142
                    83 -> 19
                    84 -> 112
                    85 -> 63
                    86 -> 250
                    87 -> 7
                    88 -> 2
                    89 -> 165
                    90 -> 197
                    91 -> 117
                    92 -> 66
                    93 -> 109
                    94 -> 87
                    95 -> 77
                    96 -> 155
                    97 -> 106
                    98 -> 21
                    99 -> 116
                    100 -> 135
                    101 -> 93
                    102 -> 39
                    103 -> 32
                    104 -> 98
                    105 -> 4
                    106 -> 70
                    107 -> 143
                    108 -> 191
                    109 -> 186
                    110 -> 221
                    111 -> 236
                    112 -> 110
                    113 -> 238
                    114 -> 1
                    115 -> 86
                    116 -> 206
                    117 -> 28
                    118 -> 85
                    119 -> 247
                    120 -> 5
                    121 -> 252
                    122 -> 200
                    123 -> 69
                    124 -> 234
                    125 -> 225
                    126 -> 194
                    127 -> 11
                    128 -> 164
                    129 -> 146
                    130 -> 207
                    131 -> 138
                    132 -> 232
                    133 -> 59
                    134 -> 211
                    135 -> 149
                    136 -> 205
                    137 -> 220
                    138 -> 208
                    139 -> 115
                    140 -> 199
                    141 -> 49
                    142 -> 171
                    143 -> 196
                    144 -> 75
                    145 -> 68
                    146 -> 105
                    147 -> 88
                    148 -> 141
                    149 -> 222
                    150 -> 25
                    151 -> 248
                    152 -> 60
                    153 -> 12
                    154 -> 24
                    155 -> 64
                    156 -> 71
                    157 -> 133
                    158 -> 54
                    159 -> 144
                    160 -> 217
                    161 -> 99
                    162 -> 81
                    163 -> 42
                    164 -> 178
                    165 -> 243
                    166 -> 160
                    167 -> 244
                    168 -> 100
                    169 -> 255
                    170 -> 218
                    171 -> 169
                    172 -> 139
                    173 -> 119
                    174 -> 41
                    175 -> 111
                    176 -> 118
                    177 -> 137
                    178 -> 228
                    179 -> 130
                    180 -> 27
                    181 -> 153
                    182 -> 3
                    183 -> 131
                    184 -> 154
                    185 -> 108
                    186 -> 187
                    187 -> 242
                    188 -> 58
                    189 -> 8
                    190 -> 101
                    191 -> 163
                    192 -> 192
                    193 -> 239
                    194 -> 96
                    195 -> 148
                    196 -> 37
                    197 -> 18
                    198 -> 53
                    199 -> 83
                    200 -> 168
                    201 -> 74
                    202 -> 201
                    203 -> 104
                    204 -> 97
                    205 -> 52
                    206 -> 179
                    207 -> 15
                    208 -> 34
                    209 -> 94
                    210 -> 213
                    211 -> 202
                    212 -> 82
                    213 -> 216
                    214 -> 214
                    215 -> 14
                    216 -> 29
                    217 -> 95
                    218 -> 0
                    219 -> 241
                    220 -> 180
                    221 -> 16
                    222 -> 132
                    223 -> 50
                    224 -> 150
                    225 -> 35
                    226 -> 251
                    227 -> 102
                    228 -> 62
                    229 -> 156
                    230 -> 203
                    231 -> 190
                    232 -> 48
                    233 -> 90
                    234 -> 51
                    235 -> 245
                    236 -> 120
                    237 -> 134
                    238 -> 26
                    239 -> 80
                    240 -> 91
                    241 -> 253
                    242 -> 113
                    243 -> 114
                    244 -> 22
                    245 -> 198
                    246 -> 61
                    247 -> 181
                    248 -> 9
                    249 -> 151
                    250 -> 47
                    251 -> 229
                    252 -> 46
                    253 -> 226
                    254 -> 92
                    else -> 170
                }

                // Even and odd positions use separate rolling keys derived from the seed
                val seed = seedKey xor salt
                // For example, a seed low byte of 10 with a shift of 65 gives 10 - 65 = -55, which
                // wraps to 201.
                var evenKey = (seed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The odd key takes the seed's second byte, bits 8 to 15, and gets the same shift
                // and wrap into 0..255.
                var oddKey = ((seed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }

                // Each character is XORed with the key for its parity, and that key is then
                // updated from the decoded character, so every key depends on all earlier
                // characters of the same parity.
                for (position in cs.indices) {
                    if (position % 2 == 0) {
                        cs[position] = (cs[position].code xor evenKey).toChar()
                        // The update rotates the key right by 3 within a byte and XORs in the
                        // decoded character; for instance 201 (11001001) rotates to 57 (00111001)
                        // before the XOR.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor cs[position].code) and 0xff
                    } else {
                        cs[position] = (cs[position].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor cs[position].code) and 0xff
                    }
                }

                // The result is interned and stored, so repeated calls for the same index return
                // the same String instance.
                decodedCache[index] = String(cs).intern()
            }

            // The slot cannot be null here, because the branch above fills it whenever it was
            // empty.
            return decodedCache[index]!!
        }
    }
}
