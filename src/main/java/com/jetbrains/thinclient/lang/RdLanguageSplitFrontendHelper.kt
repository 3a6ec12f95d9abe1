/*
 * Merges the backend's and the frontend's module reports for a split plugin into one ModulesInfo.
 * Each module name is classified by which side reports it, and each extension is flagged by
 * whether that side is allowed to run it. Missing mandatory extensions from both sides are then
 * merged and filtered. A few encoded text constants are unpacked once in init and decoded lazily
 * by decryptString, so init must finish before any decode.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

object RdLanguageSplitFrontendHelper {
    /**
     * Passed to decryptString after toInt(), which keeps only its low 32 bits.
     */
    private const val STRING_KEY = 105203539613169L

    // per-position keys used to unpack the encrypted string blob
    private val chunkKeys = intArrayOf(70, 83, 13, 71, 8, 31, 36)

    // shift table selected by the first character of an encrypted string
    private val keyTable = intArrayOf(
        58, 86, 41, 209, 12, 87, 23, 204, 233, 89, 150, 252, 158, 131, 171, 227,
        255, 65, 236, 190, 176, 72, 219, 205, 100, 62, 143, 189, 36, 83, 4, 210,
        91, 125, 24, 215, 115, 194, 68, 247, 203, 207, 123, 126, 161, 47, 168, 8,
        19, 124, 60, 85, 222, 225, 96, 135, 192, 217, 90, 43, 117, 157, 137, 250,
        38, 32, 147, 52, 220, 151, 226, 77, 144, 251, 56, 80, 246, 208, 173, 142,
        28, 113, 69, 128, 82, 1, 228, 120, 79, 44, 16, 153, 9, 54, 244, 64,
        63, 27, 94, 127, 67, 249, 59, 195, 182, 7, 46, 185, 148, 121, 42, 73,
        160, 116, 235, 229, 165, 129, 93, 45, 133, 170, 26, 238, 163, 140, 213, 13,
        184, 22, 188, 103, 167, 92, 48, 99, 211, 237, 31, 84, 15, 149, 34, 218,
        206, 78, 39, 20, 111, 66, 240, 101, 136, 50, 122, 245, 152, 114, 61, 214,
        175, 221, 169, 88, 162, 10, 201, 230, 35, 243, 164, 181, 193, 95, 0, 109,
        3, 51, 70, 141, 33, 14, 130, 132, 177, 40, 37, 30, 119, 5, 186, 29,
        139, 81, 183, 154, 21, 198, 156, 180, 110, 242, 2, 108, 11, 200, 196, 18,
        216, 112, 253, 155, 49, 97, 98, 159, 107, 172, 105, 178, 17, 202, 187, 174,
        212, 254, 118, 224, 166, 6, 53, 102, 241, 104, 76, 57, 232, 25, 239, 179,
        106, 223, 145, 75, 231, 71, 248, 138, 134, 191, 197, 234, 74, 55, 146, 199,
    )

    /**
     * Set once by init; decryptString reads its slots by the index it computes from its arguments.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Per-index cache so each string is decoded at most once; a slot stays null until first
     * requested.
     */
    private val decryptedStrings = arrayOfNulls<String>(3)

    /**
     * The blob is read as chunks: the first is 8 chars long, and each later chunk's length is the
     * code of the single char just after the previous chunk.
     */
    init {
        val blob = ""
        val strings = arrayOfNulls<String>(3)
        var count = 0
        var chunkLength = 8
        // Starts at -1 because the loop increments before reading; later, that increment skips the
        // length char.
        var offset = -1
        while (true) {
            offset++
            val chars = blob.substring(offset, offset + chunkLength).toCharArray()
            var pos = 0
            do {
                // The mask at position p is 105 xor chunkKeys[p % 7], so positions 0, 7, 14 and so
                // on share one mask.
                chars[pos] = (chars[pos].code xor (105 xor chunkKeys[pos % 7])).toChar()
                pos++
            } while (pos < chars.size)
            strings[count++] = String(chars).intern()
            offset += chunkLength
            // Stops once the offset reaches the end; otherwise the char at the offset gives the
            // next chunk's length.
            if (offset >= blob.length) break
            chunkLength = blob[offset].code
        }
        encryptedStrings = strings
    }

    suspend fun collectAllModulesInfo(
        frontendPluginDescriptor: IdeaPluginDescriptor,
        backendPluginId: String,
    ): RdLanguageSplitHelper.Companion.ModulesInfo {
        // The backend report comes over RPC, which is why this function suspends; the frontend
        // report is collected locally.
        val beModulesInfo = RdLanguageSplitRpc.getInstance().getModulesInfo(backendPluginId)
        val feModulesInfo = RdLanguageSplitHelper(RdLanguageSplitHelper.Companion.ModuleType.FE)
            .collectModulesInfo(frontendPluginDescriptor)

        val modules = let {
            val beModulesInfoMap = beModulesInfo.modules.associateBy { it.moduleName }
            val feModulesInfoMap = feModulesInfo.modules.associateBy { it.moduleName }
            buildList {
                // The union of both key sets yields each module name once, with backend names
                // first.
                beModulesInfoMap.keys.plus(feModulesInfoMap.keys).forEach { key ->
                    val type = when {
                        key in beModulesInfoMap && key in feModulesInfoMap -> RdLanguageSplitHelper.Companion.ModuleType.COMMON
                        key in beModulesInfoMap -> RdLanguageSplitHelper.Companion.ModuleType.BE
                        key in feModulesInfoMap -> RdLanguageSplitHelper.Companion.ModuleType.FE
                        else -> error(
                            decryptString(-1684287416, -1684285033, STRING_KEY.toInt()) + key +
                                decryptString(-1684287415, 1684280185, STRING_KEY.toInt())
                        )
                    }

                    // When both sides report a module, the backend entry supplies its name and
                    // extensions.
                    val moduleInfo = (beModulesInfoMap[key] ?: feModulesInfoMap[key]!!)
                    // The third argument is true only if the module's resolved type appears in the
                    // extension's allowedTypes. For example, a COMMON module whose extension
                    // allows only BE gets false.
                    val extensions = moduleInfo.extensions.map {
                        RdLanguageSplitHelper.Companion.ExtensionInfo(it.epName, it.whereItRuns, it.whereItRuns.allowedTypes.contains(type), it.severity, it.implementationList)
                    }
                    add(RdLanguageSplitHelper.Companion.ModuleInfo(moduleInfo.moduleName, type, extensions))
                }
            }
        }

        val missingMandatoryExtensions = let {
            val beMissingExtensionsMap = beModulesInfo.missingMandatoryExtensions.associateBy { it.epName }
            val feMissingExtensionsMap = feModulesInfo.missingMandatoryExtensions.associateBy { it.epName }
            buildList {
                beMissingExtensionsMap.keys.plus(feMissingExtensionsMap.keys).forEach { key ->
                    val extension = (beMissingExtensionsMap[key] ?: feMissingExtensionsMap[key])!!
                    val bothHaveIt = key in beMissingExtensionsMap && key in feMissingExtensionsMap
                    // a common extension point is reported as missing only when both sides miss it
                    if (extension.whereItRuns == RdLanguageSplitHelper.Companion.WhereItRuns.COMMON && !bothHaveIt) return@forEach
                    // Extension points that are not COMMON are reported when either side misses
                    // them.
                    add(extension)
                }
            }
        }
        return RdLanguageSplitHelper.Companion.ModulesInfo(modules, missingMandatoryExtensions)
    }

    // decodes and caches one of the encrypted strings
    private fun decryptString(id: Int, seed: Int, key: Int): String {
        // Only the low 16 bits are kept; the result must land in 0..2 to address the three slots.
        val index = (id xor key xor 0x45b9) and 0xffff
        decryptedStrings[index]?.let { return it }
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the first encoded char selects the shift from keyTable.
        val shift = keyTable[chars[0].code and 0xff]
        val mixed = seed xor key
        // Taking the shift from a byte and wrapping by 256 keeps the key in 0..255. For example, a
        // low byte of 10 with shift 30 gives -20, which wraps to 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
            evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
            oddKey += 256
        }
        for (pos in chars.indices) {
            if (pos % 2 == 0) {
                chars[pos] = (chars[pos].code xor evenKey).toChar()
                // The key is rotated right by 3 within 8 bits and mixed with the decoded char, so
                // each char depends on the previous one of the same parity.
                evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
            } else {
                chars[pos] = (chars[pos].code xor oddKey).toChar()
                oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
            }
        }
        // The decoded text is interned and cached, so later calls with the same index skip the
        // loop.
        val result = String(chars).intern()
        decryptedStrings[index] = result
        return result
    }
}
