// Host stand-in: a color of the platform's themes.
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  public static final Color MAGENTA = Color.MAGENTA;

  private JBColor(int rgb) {
    super(rgb);
  }
}
