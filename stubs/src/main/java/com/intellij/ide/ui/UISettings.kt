// Host stand-in: the IDE's UI settings.
package com.intellij.ide.ui

import com.intellij.openapi.util.registry.Registry
import java.awt.RenderingHints

class UISettings {
  companion object {
    val editorFractionalMetricsHint: Any
      get() = if (Registry.`is`("editor.text.fractional.metrics", false)) RenderingHints.VALUE_FRACTIONALMETRICS_ON
      else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
  }
}
