// Host stand-in: the scale of the UI that icons are loaded for (scale 1 here).
package com.intellij.ui.scale;

public final class ScaleContext {
  public static ScaleContext create(java.awt.Component component) {
    return new ScaleContext();
  }

  public static ScaleContext create() {
    return new ScaleContext();
  }
}
