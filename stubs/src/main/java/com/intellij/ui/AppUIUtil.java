// Host stand-in: UI helpers of the application.
package com.intellij.ui;

import com.intellij.openapi.util.registry.Registry;
import java.awt.RenderingHints;

public final class AppUIUtil {
  /** The application icon at the given size; this host has none. */
  public static javax.swing.Icon loadApplicationIcon(com.intellij.ui.scale.ScaleContext context, int size) {
    return null;
  }

  public static Object getAdjustedFractionalMetricsValue() {
    return Registry.is("ide.text.fractional.metrics", false) ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF;
  }
}
