// Host stand-in: conversions between AWT text rendering hints and their protocol models.
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.codeWithMe.model.TextAntiAliasingMode
import java.awt.RenderingHints

fun Any?.textAntiAliasingHintToLx(): TextAntiAliasingMode = when (this) {
  RenderingHints.VALUE_TEXT_ANTIALIAS_OFF -> TextAntiAliasingMode.Off
  RenderingHints.VALUE_TEXT_ANTIALIAS_ON -> TextAntiAliasingMode.Greyscale
  RenderingHints.VALUE_TEXT_ANTIALIAS_GASP -> TextAntiAliasingMode.Gasp
  RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB -> TextAntiAliasingMode.LcdHrgb
  RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HBGR -> TextAntiAliasingMode.LcdHbgr
  RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VRGB -> TextAntiAliasingMode.LcdVrgb
  RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VBGR -> TextAntiAliasingMode.LcdVbgr
  else -> TextAntiAliasingMode.Default
}

fun TextAntiAliasingMode.toAwtHint(): Any = when (this) {
  TextAntiAliasingMode.Default -> RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT
  TextAntiAliasingMode.Off -> RenderingHints.VALUE_TEXT_ANTIALIAS_OFF
  TextAntiAliasingMode.Greyscale -> RenderingHints.VALUE_TEXT_ANTIALIAS_ON
  TextAntiAliasingMode.Gasp -> RenderingHints.VALUE_TEXT_ANTIALIAS_GASP
  TextAntiAliasingMode.LcdHrgb -> RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB
  TextAntiAliasingMode.LcdHbgr -> RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HBGR
  TextAntiAliasingMode.LcdVrgb -> RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VRGB
  TextAntiAliasingMode.LcdVbgr -> RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VBGR
}

fun Any?.fractionalMetricsEnabled(): Boolean = this == RenderingHints.VALUE_FRACTIONALMETRICS_ON

fun Boolean.fractionalMetricsAwtHint(): Any =
  if (this) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
