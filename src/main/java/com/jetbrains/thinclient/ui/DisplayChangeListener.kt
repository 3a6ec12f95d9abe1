/*
 * Hooks a callback into the display-change notifications of the AWT graphics environment, and
 * unhooks it when the given lifetime ends.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import sun.awt.DisplayChangedListener
import sun.java2d.SunGraphicsEnvironment
import java.awt.GraphicsEnvironment

/** Calls [listener] whenever the displays change (added, removed, rescaled) while [lifetime] lives. */
fun addDisplayChangeListener(lifetime: Lifetime, listener: () -> Unit) {
  // Only the Sun graphics environment offers these listeners. On any other environment the
  // function registers nothing and returns.
  val environment = GraphicsEnvironment.getLocalGraphicsEnvironment() as? SunGraphicsEnvironment ?: return
  val displayListener = object : DisplayChangedListener {
    override fun displayChanged() = listener()
    // Palette changes are ignored, so only display changes reach the callback.
    override fun paletteChanged() {}
  }
  environment.addDisplayChangedListener(displayListener)
  lifetime.onTermination { environment.removeDisplayChangedListener(displayListener) }
}
