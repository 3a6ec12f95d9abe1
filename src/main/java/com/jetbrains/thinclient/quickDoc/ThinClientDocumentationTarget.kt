/*
 * Supplies quick documentation for the editor offset by fetching it from a backend over the rd
 * protocol model. A backend session starts lazily on first need and runs under a lifetime, which
 * is either supplied or taken once from the provider. Element info comes either from the
 * constructor or from the session's initial info. The HTML description is then highlighted and
 * returned. Link resolution asks the same session for the linked info and wraps it in a new target
 * that reuses this target's lifetime and session.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.ui.RichTextHtmlUtils
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The optional initial values let a target built from a link reuse an existing lifetime, session
 * and element info instead of starting a new session.
 */
class ThinClientDocumentationTarget(
  private val provider: ThinClientEditorDocumentationTargetProvider,
  private val editorId: TextControlId,
  private val offset: Int,
  private val initialLifetime: Lifetime? = null,
  private val initialSession: QuickDocSession? = null,
  private val initialElementInfo: QuickDocElementInfo? = null
) : DocumentationTarget, Pointer<ThinClientDocumentationTarget> {

  /**
   * The pointer is the target itself, so its cached session and lifetime stay with it rather than
   * being rebuilt.
   */
  override fun createPointer(): ThinClientDocumentationTarget = this

  override fun dereference(): ThinClientDocumentationTarget = this

  private val scope = CoroutineScope(Dispatchers.IO)

  /**
   * This is evaluated only when initialLifetime is null, and then at most once, so every request
   * of this target shares one lifetime.
   */
  private val newLifetime by lazy { provider.nextLifetime }

  val lifetime: Lifetime
    get() = initialLifetime ?: newLifetime

  /**
   * With LAZY start, nothing is sent until the first await. The Deferred keeps its result, so
   * concurrent callers share a single session request.
   */
  private val quickDocSessionAsync: Deferred<QuickDocSession> = scope.async(start = CoroutineStart.LAZY) {
    val request = SessionRequest(editorId, offset)
    val model = provider.project.frontendProjectSession.protocolModel.quickDocHostModel
    model.startQuickDocSession.startSuspending(lifetime, request)
  }

  private suspend fun tryGetOrCreateQuickDocSession(): QuickDocSession? {
    // A terminated lifetime yields null before anything else, even when an initial session was
    // given.
    if (lifetime.isNotAlive) return null
    if (initialSession != null) return initialSession

    return quickDocSessionAsync.await()
  }

  private suspend fun tryGetOrCreateQuickDocElementInfo(): QuickDocElementInfo? {
    // The given element info wins even when the lifetime is no longer alive, because it is checked
    // before any session.
    if (initialElementInfo != null) return initialElementInfo
    val session = tryGetOrCreateQuickDocSession() ?: return null
    return session.initialInfo
  }

  override fun computePresentation(): TargetPresentation {
    // The presentation title is a bundle message whose key comes from decryptString.
    return TargetPresentation.builder(
      PlatformFrontendSplitBundle.message(decryptString(-879535294, 879545752, 108597368521404L.toInt()))
    ).presentation()
  }

  override fun computeDocumentation(): DocumentationResult {
    return DocumentationResult.asyncDocumentation {
      // A null at any of these three steps ends the async block with null, so no documentation is
      // shown.
      val elementInfo = tryGetOrCreateQuickDocElementInfo() ?: return@asyncDocumentation null
      val htmlDocumentation = elementInfo.descriptionHtml ?: return@asyncDocumentation null
      val html = RichTextHtmlUtils.highlightAttributedParts(htmlDocumentation) ?: return@asyncDocumentation null
      DocumentationResult.documentation(html)
    }
  }

  suspend fun resolveLink(url: String): LinkResolveResult? {
    val session = tryGetOrCreateQuickDocSession() ?: return null
    val link = session.fetchInfoByLink.startSuspending(lifetime, url)
    // The new target shares this lifetime and session, so it never starts its own session. The
    // fetched link info becomes its element info.
    return LinkResolveResult.resolvedTarget(
      ThinClientDocumentationTarget(provider, editorId, offset, lifetime, session, link)
    )
  }

  companion object {
    private val CHUNK_KEYS = intArrayOf(116, 78, 92, 66, 37, 12, 5)

    /**
     * There are 256 entries, indexed by the low byte of an encrypted string's first character.
     */
    private val KEY_TABLE = intArrayOf(
      209, 144, 106, 160, 29, 86, 96, 89, 41, 131,
      57, 19, 36, 171, 137, 205, 141, 34, 232, 220,
      85, 211, 213, 234, 249, 134, 20, 182, 190, 225,
      58, 114, 143, 197, 175, 47, 252, 237, 48, 183,
      26, 255, 203, 142, 108, 39, 138, 11, 78, 119,
      122, 157, 14, 191, 198, 32, 200, 5, 208, 112,
      184, 187, 80, 251, 69, 147, 189, 156, 63, 79,
      107, 66, 248, 12, 149, 230, 102, 170, 92, 199,
      56, 117, 179, 254, 121, 219, 158, 159, 1, 76,
      98, 153, 28, 241, 196, 94, 118, 238, 71, 231,
      22, 16, 2, 124, 214, 177, 224, 0, 146, 145,
      221, 167, 51, 123, 162, 42, 46, 239, 223, 40,
      15, 186, 73, 148, 193, 245, 169, 188, 97, 228,
      163, 44, 250, 82, 49, 168, 43, 128, 181, 151,
      116, 64, 60, 154, 100, 226, 27, 6, 155, 91,
      81, 104, 13, 31, 3, 210, 127, 61, 129, 84,
      90, 52, 172, 18, 236, 75, 185, 93, 110, 24,
      68, 95, 242, 192, 222, 70, 202, 38, 17, 201,
      25, 253, 244, 217, 37, 109, 173, 7, 74, 212,
      136, 62, 4, 178, 164, 216, 35, 233, 126, 115,
      243, 101, 207, 130, 77, 229, 139, 50, 240, 45,
      33, 135, 99, 67, 87, 218, 161, 105, 111, 246,
      194, 30, 150, 23, 174, 166, 180, 165, 215, 176,
      152, 83, 65, 9, 8, 53, 204, 206, 133, 227,
      88, 72, 10, 140, 235, 195, 54, 132, 59, 55,
      113, 120, 125, 21, 247, 103
    )

    /**
     * The decrypted array is a cache that parallels the encrypted one, and each slot is filled on
     * its first decryptString call.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(6)
      val count = unpack("", 8, 66, strings, 0)
      // The second pool is written starting at the slot count returned by the first, so the two
      // pools fill the array in sequence.
      unpack("", 17, 47, strings, count)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(6)
    }

    // A pool is a run of chunks, each preceded by its length; the first chunk's length is given
    private fun unpack(pool: String, firstLength: Int, seed: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        target[count++] = decodeChunk(pool.substring(position, position + length), seed)
        position += length
        if (position >= pool.length) return count
        // The next chunk's length is the code of the character right after the previous chunk, and
        // that character is then skipped.
        length = pool[position].code
        position++
      }
    }

    private fun decodeChunk(chunk: String, seed: Int): String {
      val chars = chunk.toCharArray()
      var index = 0
      do {
        // Each character is XORed with the seed combined with a key that cycles through the seven
        // chunk keys by position.
        chars[index] = (chars[index].code xor (seed xor CHUNK_KEYS[index % 7])).toChar()
        index++
      } while (index < chars.size)
      return String(chars).intern()
    }

    // Decrypts a pooled string on first use and caches the result
    private fun decryptString(selector: Int, keySeed: Int, salt: Int): String {
      // The slot index is the low 16 bits of the XOR of selector, salt and a constant.
      val index = (selector xor salt xor 0x59fd) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // Both stream keys start from a byte of keySeed XOR salt minus this table value, wrapped
        // into 0..255.
        val key = KEY_TABLE[chars[0].code and 0xff]
        val mixed = keySeed xor salt
        var evenKey = (mixed and 0xff) - key
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - key
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // After decoding, the key is rotated right 3 bits within a byte and XORed with the
            // decoded character. Each character therefore depends on the previous one of the same
            // parity.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[position].code) and 0xff
          } else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }

}
