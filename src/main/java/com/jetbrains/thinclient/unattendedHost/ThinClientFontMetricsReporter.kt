/*
 * Measures character advances of the IDE's UI, editor and monospaced fonts under each local
 * monitor scale and text rendering hint, and publishes them on a RemoteControlSession. initialize
 * tracks the distinct monitor scales and, when a registry flag is on, re-runs a full capture
 * through getTextRenderingProperties whenever the scales, look-and-feel, editor colors or two
 * registry values change. Between full captures, onMisSizedTextRendering queues keys for text
 * drawn with unreported parameters and sends metrics for them in one batch through
 * sendMetricsIfNotYet. sentMetricsKeys is shared by both paths, so a key is not sent again until
 * the next full capture rebuilds it. The companion decodes string constants lazily from packed
 * arrays.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.application
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import sun.java2d.SunGraphicsEnvironment

class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {
  /**
   * Supplies the two measuring calls used here: getMetrics for a font and render context, and
   * codePointWidth for one code point.
   */
  private val fontMetricsAccessor = JBR.getFontMetricsAccessor()
  private val graphicsEnvironment = (GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment)
  /**
   * Distinct horizontal scales of the attached screens in ascending order; each entry yields its
   * own set of captured metrics.
   */
  private val monitorScales: Property<List<Double>> = Property(emptyList())

  private fun updateMonitorScales() {
    val screens = graphicsEnvironment.screenDevices

    // Two screens at 1.0 and one at 2.0 give [1.0, 1.0, 2.0], which distinct and sorted turn into
    // [1.0, 2.0]. A new value notifies the handler registered in initialize.
    monitorScales.value = screens.map { it.defaultConfiguration.defaultTransform.scaleX }.distinct().sorted()
  }

  /**
   * Keys whose metrics the remote side already has; it is rebuilt by each full capture and
   * extended by sendMetricsIfNotYet.
   */
  private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
  /**
   * Keys reported by onMisSizedTextRendering but not yet handled; it is emptied by the queued
   * batch task.
   */
  private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

  /**
   * Builds one FontMetrics entry whose key repeats the inputs (type, style, size, transform
   * scaleX, converted hints), so it can be compared with keys that onMisSizedTextRendering derives
   * from a Graphics2D.
   */
  private fun captureMetrics(
    fontType: FontType,
    font: Font,
    fontStyle: Int,
    fontSize: Float,
    transform: AffineTransform,
    antialiasingHint: Any,
    fractionalMetricsHint: Any?,
  ): FontMetrics {
    val context = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)
    val metrics = fontMetricsAccessor.getMetrics(font, context)
    // Covers the 128 ASCII code points 0 through 0x7F, which gives a 128-entry float array of
    // advances.
    val characterAdvances = (0..0x7F).map { cp ->
      fontMetricsAccessor.codePointWidth(metrics, cp)
    }.toFloatArray()
    // advances of a Chinese and a Korean character; the editor font is measured with its fallback fonts
    val fontToCheckAdvances = if (fontType == FontType.Editor) {
      UIUtil.getFontWithFallback(font)
    }
    else {
      font
    }

    // Uses the same render context as the ASCII advances, so the Han and Korean widths match the
    // scale and hints in the key.
    val fallbackMetrics = fontMetricsAccessor.getMetrics(fontToCheckAdvances, context)
    val hanChar = '一'
    val metricsOfHanCharAdvance = fontMetricsAccessor.codePointWidth(fallbackMetrics, hanChar.code)
    val koreanChar = '가'
    val metricsOfKoreanCharAdvance = fontMetricsAccessor.codePointWidth(fallbackMetrics, koreanChar.code)

    return FontMetrics(
      FontMetricsKey(fontType, fontStyle, fontSize, transform.scaleX.toFloat(), antialiasingHint.textAntiAliasingHintToLx(), fractionalMetricsHint.fractionalMetricsEnabled()),
      CharacterAdvances(characterAdvances, metricsOfHanCharAdvance, metricsOfKoreanCharAdvance)
    )
  }

  /**
   * Rounds 110% of the base size, for example 13 gives round(14.3) = 14.
   */
  private fun aiPanelDefaultFontSize(baseUiFontSize: Float): Float = Math.round(baseUiFontSize * 1.1f).toFloat()

  // sizes and styles of the UI font that are typically rendered, relative to the base UI font size
  private fun typicallyUsedFontVariants(baseUiFontSize: Float) = listOf(
    aiPanelDefaultFontSize(baseUiFontSize) to Font.PLAIN,
    baseUiFontSize to Font.BOLD,
    baseUiFontSize to Font.PLAIN,
    (baseUiFontSize - 1) to Font.PLAIN,
    (baseUiFontSize - 2) to Font.PLAIN,
    (baseUiFontSize - 4) to Font.PLAIN,
  )

  /**
   * Reads the current anti-aliasing and fractional-metrics settings for the UI and the editor,
   * logs them with the monitor scales, and collects metrics for the UI, editor and monospaced
   * fonts at every scale.
   */
  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    // Key passed to every decryptString call in this method.
    val stringKey = 43328571946190L.toInt()
    val uiAntiAliasing = AntialiasingType.getKeyForCurrentScope(false)
    val uiFractionalMetrics = AppUIUtil.getAdjustedFractionalMetricsValue()
    val editorAntiAliasing = AntialiasingType.getKeyForCurrentScope(true)
    val editorFractionalMetrics = UISettings.editorFractionalMetricsHint
    val monitorScales = this.monitorScales.value

    val uiAntiAliasingMode = uiAntiAliasing.textAntiAliasingHintToLx()
    val uiFractionalMetricsEnabled = uiFractionalMetrics.fractionalMetricsEnabled()
    val editorAntiAliasingMode = editorAntiAliasing.textAntiAliasingHintToLx()
    val editorFractionalMetricsEnabled = editorFractionalMetrics.fractionalMetricsEnabled()

    logger.info(decryptString(-941869020 - 13720, -941869020 - -11743, stringKey) + uiAntiAliasingMode
                + decryptString(-941869020 - 13721, -941869020 - -15569, stringKey) + uiFractionalMetricsEnabled
                + decryptString(-941869020 - 13722, 941869020 + 488, stringKey) + editorAntiAliasingMode
                + decryptString(-941869020 - 13723, 941869020 - 15846, stringKey) + editorFractionalMetricsEnabled
                + decryptString(-941869020 - 13724, 941869020 + 11896, stringKey) + monitorScales)

    // Captures one font at every monitor scale; for each scale the number of entries depends on
    // which hints differ between the editor and the UI. An empty monitorScales gives an empty
    // list.
    fun captureMetrics(
      fontType: FontType,
      font: Font,
      fontStyle: Int,
      fontSize: Float,
    ): List<FontMetrics> {
      // With scales [1.0, 2.0] and an Editor font whose two hints both differ from the UI ones,
      // this yields 2 × 3 = 6 entries. Monospaced fonts always yield one entry per scale.
      val captured = monitorScales.flatMap { monitorScale ->
        val transform = AffineTransform.getScaleInstance(monitorScale, monitorScale)

        buildList {
          add(this@ThinClientFontMetricsReporter.captureMetrics(
            fontType, font, fontStyle, fontSize, transform,
            if (fontType == FontType.Editor) editorAntiAliasing else uiAntiAliasing,
            if (fontType == FontType.Editor) editorFractionalMetrics else uiFractionalMetrics,
          ))

          // variant rendered with the UI anti-aliasing hint
          if ((fontType != FontType.Monospaced && editorFractionalMetrics != uiFractionalMetrics) ||
              (fontType == FontType.Editor && editorAntiAliasing != uiAntiAliasing)) {
            add(this@ThinClientFontMetricsReporter.captureMetrics(
              fontType, font, fontStyle, fontSize, transform,
              uiAntiAliasing,
              if (fontType == FontType.Editor) uiFractionalMetrics else editorFractionalMetrics,
            ))
          }

          // Editor only: when both hints differ, this adds the third combination, UI anti-aliasing
          // with editor fractional metrics.
          if (fontType == FontType.Editor && editorAntiAliasing != uiAntiAliasing && editorFractionalMetrics != uiFractionalMetrics) {
            add(this@ThinClientFontMetricsReporter.captureMetrics(
              fontType, font, fontStyle, fontSize, transform,
              uiAntiAliasing,
              editorFractionalMetrics,
            ))
          }
        }
      }
      return captured
    }

    // Shared by the UI capture and the editor capture, which also uses this font's size for two of
    // its sizes.
    val jbUiFont = UIManager.getFont(decryptString(-941869020 - 13725, 941869020 + 6642, stringKey))

    fun captureUiPropertiesMetrics(): List<FontMetrics> {
      // A UI font with any other name is skipped entirely, and no UI metrics are sent in that
      // case.
      if (jbUiFont.name != decryptString(-941869020 - 13726, 941869020 - 6891, stringKey)) {
        logger.info(decryptString(-941869020 - 13729, 941869020 - 14284, stringKey))
        return emptyList()
      }

      val defaultJbUiFontSize = jbUiFont.size2D
      // With a base size of 13 this captures sizes 14, 13 (bold and plain), 12, 11 and 9.
      val fontMetrics = typicallyUsedFontVariants(defaultJbUiFontSize).flatMap { (fontSize, fontStyle) ->
        val font = jbUiFont.deriveFont(fontStyle, fontSize)
        captureMetrics(
          fontType = FontType.UI,
          font = font,
          fontStyle = fontStyle,
          fontSize = fontSize,
        )
      }

      // Collects the distinct sizes only for the log line.
      val defaultFontSizes = fontMetrics.map { it.key.fontSize }.distinct()
      logger.info(decryptString(-941869020 - 13727, 941869020 + 13127, stringKey) + jbUiFont.name
                  + decryptString(-941869020 - 13728, -941869020 - 13303, stringKey) + defaultFontSizes)

      return fontMetrics
    }

    fun captureEditorMetrics(): List<FontMetrics> {
      val preferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
      val fontFamily = preferences.fontFamily

      // Any other editor font family is skipped, and no editor metrics are sent in that case.
      if (fontFamily != decryptString(-941869020 - 13732, 941869020 + 5105, stringKey)) {
        logger.info(decryptString(-941869020 - 13704, -941869020 - 11122, stringKey))
        return emptyList()
      }

      // The set removes duplicates: with editor size 13 and UI size 13 the sizes are {13, 14}.
      val sizes = setOf(preferences.getSize2D(fontFamily), jbUiFont.size2D, aiPanelDefaultFontSize(jbUiFont.size2D))

      val regularSubFamily = preferences.regularSubFamily
      val boldSubFamily = preferences.boldSubFamily
      // Styles 0..3 cover every combination of the Font.BOLD (1) and Font.ITALIC (2) bits. Each
      // size and style pair is then captured at every scale.
      val fontMetrics = sizes.flatMap { size ->
        (0..3).flatMap { fontStyle ->
          captureMetrics(
            fontType = FontType.Editor,
            font = FontFamilyService.getFont(fontFamily, regularSubFamily, boldSubFamily, fontStyle, size),
            fontStyle = fontStyle,
            fontSize = size,
          )
        }
      }

      logger.info(decryptString(-941869020 - 13702, -941869020 - 7526, stringKey) + fontFamily
                  + decryptString(-941869020 - 13703, -941869020 - -3344, stringKey) + sizes)
      return fontMetrics
    }

    fun captureMonospacedMetrics(): List<FontMetrics> {
      val monospacedFont = UIManager.getFont(decryptString(-941869020 - 13705, 941869020 - 11779, stringKey))
      val monospacedFontSize = monospacedFont.size2D

      // The check runs after the size is read. A mismatching name returns no monospaced metrics.
      if (monospacedFont.name != decryptString(-941869020 - 13706, -941869020 - -13575, stringKey)) {
        logger.info(decryptString(-941869020 - 13708, -941869020 - -13522, stringKey))
        return emptyList()
      }

      val fontMetrics = captureMetrics(
        fontType = FontType.Monospaced,
        font = monospacedFont,
        fontStyle = Font.PLAIN,
        fontSize = monospacedFontSize,
      )

      logger.info(decryptString(-941869020 - 13707, 941869020 + 7779, stringKey) + monospacedFontSize)

      return fontMetrics
    }

    // The list order is UI, then editor, then monospaced; empty parts add nothing.
    return RemoteTextRenderingProperties(
      uiAntiAliasingMode,
      uiFractionalMetricsEnabled,
      editorAntiAliasingMode,
      editorFractionalMetricsEnabled,
      buildList {
        addAll(captureUiPropertiesMetrics())
        addAll(captureEditorMetrics())
        addAll(captureMonospacedMetrics())
      },
    )
  }

  /**
   * Registers all the triggers that recompute and publish metrics; they are tied to the given
   * lifetime, either directly or through a nested disposable.
   */
  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    val stringKey = 21130848369566L.toInt()
    val disposable = lifetime.createNestedDisposable()

    addDisplayChangeListener(lifetime) {
      // Recomputes on the Swing event thread whether or not the display change arrives there.
      UIUtil.invokeLaterIfNeeded { updateMonitorScales() }
    }
    // Fills the scales immediately so the first capture does not run with the empty initial list.
    updateMonitorScales()

    // Does nothing unless the registry flag is enabled (its default here is false). Otherwise it
    // sets the full properties on the session and makes sentMetricsKeys exactly the keys just
    // sent, dropping keys that earlier batches had added.
    fun updateFontMetrics() {
      if (!Registry.`is`(decryptString(-807784410 - 13079, 807784410 + 36345, 40313370856292L.toInt()), false)) return

      val textRenderingProperties = getTextRenderingProperties()
      session.textRenderingProperties.set(textRenderingProperties)
      sentMetricsKeys.clear()
      for (metrics in textRenderingProperties.fontMetrics) {
        sentMetricsKeys.add(metrics.key)
      }
    }

    monitorScales.advise(lifetime) {
      updateFontMetrics()
    }

    application.messageBus.connect(disposable).apply {
      subscribe(LafManagerListener.TOPIC, LafManagerListener {
        updateFontMetrics()
      })
      subscribe(EditorColorsManager.TOPIC, EditorColorsListener {
        updateFontMetrics()
      })
    }

    // Changes to either of these two registry values trigger a full recomputation, for as long as
    // the nested disposable lives.
    Registry.get(decryptString(390719670 + 25869, -390719670 - 35588, stringKey)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) = updateFontMetrics()
    }, disposable)

    Registry.get(decryptString(390719670 + 25868, -390719670 - 25744, stringKey)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) = updateFontMetrics()
    }, disposable)
  }

  /**
   * Called with the Graphics2D that drew text. If the flag is on and the font family is one of the
   * three recognised ones, it queues that text's metrics key for a batched send.
   */
  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    val stringKey = 77069231537484L.toInt()
    if (!Registry.`is`(decryptString(-338422740 - -30438, -338422740 - -57824, stringKey), false)) return

    val font = g.font

    // The family is matched against three decoded names; any other family returns without queuing
    // anything.
    val fontType = when (font.family) {
      decryptString(-338422740 - -30465, -338422740 - -53949, stringKey) -> FontType.UI
      decryptString(-338422740 - -30464, -338422740 - -37549, stringKey) -> FontType.Monospaced
      decryptString(-338422740 - -30467, 338422740 - 42890, stringKey) -> FontType.Editor
      else -> return // Unsupported font
    }

    // Built from the same fields as the key in captureMetrics, so a key that a full capture
    // already sent compares equal and is skipped later.
    val key = FontMetricsKey(fontType, font.style, font.size2D, g.deviceConfiguration.defaultTransform.scaleX.toFloat(), g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING).textAntiAliasingHintToLx(), g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS).fractionalMetricsEnabled())

    val isEmpty = scheduledMetricsKeys.isEmpty()
    // A key that is already queued is ignored, so repeated draws with the same parameters cost one
    // set lookup.
    if (!scheduledMetricsKeys.add(key)) {
      return
    }
    // if scheduledMetricsKeys was empty, a task is scheduled that sends and clears them;
    // otherwise such a task is already pending and will pick up the added key
    if (isEmpty) {
      SwingUtilities.invokeLater {
        // The whole set, including keys added after scheduling, is processed before the clear.
        // Processing finishes with mapNotNull before the set is emptied.
        sendMetricsIfNotYet(session, scheduledMetricsKeys)
        scheduledMetricsKeys.clear()
      }
    }
  }

  /**
   * For each key not yet in sentMetricsKeys, it rebuilds the font from the key, captures metrics
   * with the key's scale and hints, and fires all new entries in one event; already sent keys are
   * only logged at debug level.
   */
  private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
    val stringKey = 34689682629725L.toInt()

    val fontMetrics = keys.mapNotNull { key ->
      val isNew = sentMetricsKeys.add(key)
      if (isNew) {
        val font = when (key.fontType) {
          FontType.UI -> {
            UIManager.getFont(decryptString(768201270 + 32771, 768201270 + 42787, stringKey)).deriveFont(key.style, key.fontSize)
          }
          FontType.Editor -> {
            val fontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
            FontFamilyService.getFont(decryptString(768201270 + 32776, -768201270 - 36975, stringKey), fontPreferences.regularSubFamily, fontPreferences.boldSubFamily, key.style, key.fontSize)
          }
          FontType.Monospaced -> {
            UIManager.getFont(decryptString(768201270 + 32772, 768201270 + 38573, stringKey)).deriveFont(key.style, key.fontSize)
          }
        }
        // Converting the float scale back to double makes the transform give the same scaleX that
        // is stored in the key.
        val monitorScale = key.monitorScale.toDouble()
        val awtTransform = AffineTransform.getScaleInstance(monitorScale, monitorScale)
        val antialiasingHint = key.antiAliasing.toAwtHint()
        val fractionalMetricsHint = key.fractionalMetrics.fractionalMetricsAwtHint()
        val fontMetrics = captureMetrics(
          key.fontType,
          font,
          key.style,
          key.fontSize,
          awtTransform,
          antialiasingHint,
          fractionalMetricsHint,
        )

        logger.info(decryptString(768201270 + 32773, 768201270 + 35922, stringKey) + key)

        fontMetrics
      }
      else {
        logger.debug {
          decryptString(768201270 + 32766, 768201270 + 32200, stringKey) + key + decryptString(768201270 + 32767, 768201270 + 17831, stringKey)
        }
        null
      }
    }

    // No event is fired when every key was already sent.
    if (fontMetrics.isNotEmpty()) {
      session.additionalFontMetrics.fire(fontMetrics)
    }
  }

  companion object {
    // per-position XOR masks used when unpacking the string blobs
    private val CHUNK_XOR_MASKS = intArrayOf(75, 89, 99, 38, 119, 15, 99)

    // substitution table selecting the initial key of an encrypted string from its first character
    private val STRING_KEY_TABLE = intArrayOf(
      152, 164, 214, 141, 156, 10, 244, 14, 110, 26, 222, 184, 137, 116, 193, 106,
      148, 56, 52, 150, 86, 80, 16, 81, 40, 121, 191, 183, 169, 173, 38, 88,
      108, 176, 21, 230, 47, 144, 186, 78, 37, 62, 238, 5, 250, 220, 58, 66,
      96, 117, 185, 166, 118, 126, 236, 41, 182, 249, 35, 189, 225, 206, 232, 161,
      115, 179, 48, 93, 123, 134, 128, 68, 218, 237, 111, 31, 175, 87, 17, 64,
      119, 178, 12, 195, 231, 22, 135, 97, 157, 187, 20, 2, 6, 243, 248, 130,
      46, 122, 84, 159, 131, 4, 192, 245, 177, 168, 30, 253, 51, 217, 39, 60,
      63, 92, 75, 239, 99, 199, 215, 201, 197, 147, 139, 170, 194, 76, 53, 207,
      211, 91, 11, 28, 208, 101, 95, 219, 202, 140, 224, 227, 45, 54, 55, 29,
      142, 120, 209, 242, 200, 23, 241, 145, 143, 229, 155, 25, 27, 73, 50, 216,
      196, 167, 181, 85, 153, 163, 70, 109, 13, 213, 129, 154, 105, 235, 7, 32,
      190, 125, 226, 57, 240, 254, 234, 205, 113, 8, 33, 104, 9, 83, 203, 151,
      247, 24, 165, 74, 127, 0, 124, 255, 210, 3, 149, 1, 136, 112, 198, 49,
      172, 94, 18, 146, 233, 138, 61, 252, 77, 246, 59, 102, 103, 69, 107, 174,
      65, 251, 89, 34, 44, 158, 223, 19, 36, 98, 42, 82, 100, 132, 221, 204,
      43, 72, 212, 180, 71, 171, 15, 160, 114, 90, 188, 133, 228, 79, 162, 67,
    )

    /**
     * Packed strings indexed by decryptString; each slot is decoded at most once and then cached
     * in decryptedStrings.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      // Holds up to 45 chunks across both blobs; the cache is the same size.
      val strings = arrayOfNulls<String>(45)
      var count = 0
      // each blob is a sequence of chunks, every chunk after the first prefixed by its length,
      // XOR-ed with the blob's key and a position-dependent mask
      for ((blob, blobKey, firstLength) in listOf(Triple("", 17, 'F'.code), Triple("", 109, 2))) {
        // Starts at -1 so the first increment lands on 0; after that each increment skips the
        // length character that precedes the next chunk.
        var offset = -1
        var chunkLength = firstLength
        while (true) {
          offset++
          val chars = blob.substring(offset, offset + chunkLength).toCharArray()
          for (i in chars.indices) {
            // Position i within a chunk cycles through the seven masks, each combined with the
            // blob key.
            chars[i] = (chars[i].code xor (blobKey xor CHUNK_XOR_MASKS[i % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          offset += chunkLength
          if (offset >= blob.length) break
          chunkLength = blob[offset].code
        }
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(45)
    }

    // decodes the string selected by id and key on first use and caches the result
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // Only the low 16 bits count, and the result must fall inside the 45-slot arrays. The seed
      // is used only on a cache miss, so later calls with the same index return the cached string.
      val index = (id xor key xor 0xffffb641.toInt()) and 0xffff
      decryptedStrings[index]?.let { return it }

      val chars = encryptedStrings[index]!!.toCharArray()
      // The first encoded character picks a byte from the table, and that byte is subtracted from
      // both running keys.
      val tableKey = STRING_KEY_TABLE[chars[0].code and 0xff]
      val mixed = seed xor key
      // Takes the low byte of seed xor key minus the table byte, wrapped into 0..255. For example,
      // 10 − 20 = −10 becomes 246.
      var evenKey = (mixed and 0xff) - tableKey
      if (evenKey < 0) {
        evenKey += 256
      }
      // Takes the second byte of seed xor key, wrapped the same way.
      var oddKey = ((mixed and 0xffff) ushr 8) - tableKey
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Rotates the key right by 3 within 8 bits (246 becomes 222), then xors in the decoded
          // character. Each key therefore depends on every earlier character, so positions must be
          // decoded in order.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interning and caching mean every caller asking for the same index shares one string
      // instance.
      val result = String(chars).intern()
      decryptedStrings[index] = result
      return result
    }
  }
}
