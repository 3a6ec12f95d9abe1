// Host stand-in: sizes and borders of the platform UI (at scale 1).
package com.intellij.util.ui;

import java.awt.Dimension;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public final class JBUI {
  /**
   * Returns the size unchanged, so scale(10) is 10, unlike the platform, which multiplies it by
   * the UI scale.
   */
  public static int scale(int size) {
    return size;
  }

  /**
   * A plain Dimension with no scaling, whereas the platform returns a scaled JBDimension.
   */
  public static Dimension size(int width, int height) {
    return new Dimension(width, height);
  }

  public static JBInsets emptyInsets() {
    return JBInsets.emptyInsets();
  }

  public static JBInsets insets(int top, int left, int bottom, int right) {
    return new JBInsets(top, left, bottom, right);
  }

  public static JBInsets insetsTop(int top) {
    return new JBInsets(top, 0, 0, 0);
  }

  public static JBInsets insetsBottom(int bottom) {
    return new JBInsets(0, 0, bottom, 0);
  }

  public static final class CurrentTheme {
    public static final class LicenseDialog {
      public static final class LicenseServer {
        public static java.awt.Color getSeparatorColor() {
          java.awt.Color color = javax.swing.UIManager.getColor("Separator.foreground");
          return color != null ? color : java.awt.Color.LIGHT_GRAY;
        }
      }
    }
  }

  public static final class Borders {
    public static Border empty(int top, int left, int bottom, int right) {
      return new EmptyBorder(top, left, bottom, right);
    }

    public static Border empty() {
      return empty(0, 0, 0, 0);
    }

    public static Border empty(int offsets) {
      return empty(offsets, offsets, offsets, offsets);
    }

    public static Border empty(int topAndBottom, int leftAndRight) {
      return empty(topAndBottom, leftAndRight, topAndBottom, leftAndRight);
    }

    public static Border empty(java.awt.Insets insets) {
      return new EmptyBorder(insets);
    }

    public static Border emptyTop(int offset) {
      return empty(offset, 0, 0, 0);
    }

    public static Border customLine(java.awt.Color color, int top, int left, int bottom, int right) {
      return new javax.swing.border.MatteBorder(top, left, bottom, right, color);
    }

    public static Border customLine(java.awt.Color color) {
      return customLine(color, 1, 1, 1, 1);
    }
  }
}
