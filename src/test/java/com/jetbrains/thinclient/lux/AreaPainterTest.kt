/*
 * Checks that constructing AreaPainter fails during class initialisation. A 10x10 ARGB image
 * supplies the Graphics2D it needs.
 */
package com.jetbrains.thinclient.lux

import com.jetbrains.thinclient.lux.service.AreaPainter
import java.awt.image.BufferedImage
import javax.swing.JPanel
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class AreaPainterTest {
  @Test
  fun `the area painter fails at class init on its emptied string table`() {
    val graphics = BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB).createGraphics()
    assertThrows(ExceptionInInitializerError::class.java) { AreaPainter(JPanel(), graphics) }
  }
}
