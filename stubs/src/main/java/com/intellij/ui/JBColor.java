// Host stand-in: a color of the platform's themes.
package com.intellij.ui;

import java.awt.Color;

/**
 * Ignores the dark color it is given, while the platform's JBColor uses that color under dark
 * themes.
 */
public class JBColor extends Color {
  public static final Color MAGENTA = Color.MAGENTA;

  private JBColor(int rgb) {
    super(rgb);
  }

  public JBColor(int regular, int dark) {
    super(regular, (regular >>> 24) != 0);
  }

  public static Color background() {
    Color color = javax.swing.UIManager.getColor("Panel.background");
    return color != null ? color : Color.WHITE;
  }

  public static Color border() {
    Color color = javax.swing.UIManager.getColor("Separator.foreground");
    return color != null ? color : Color.LIGHT_GRAY;
  }
}
