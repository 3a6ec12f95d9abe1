// Host stand-in: UI helpers of the application.
package com.intellij.ui;

import com.intellij.openapi.util.registry.Registry;
import java.awt.RenderingHints;

public final class AppUIUtil {
  public static Object getAdjustedFractionalMetricsValue() {
    return Registry.is("ide.text.fractional.metrics", false) ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF;
  }
}
