// Host stand-in: sizes and borders of the platform UI (at scale 1).
package com.intellij.util.ui;

import java.awt.Dimension;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public final class JBUI {
  public static Dimension size(int width, int height) {
    return new Dimension(width, height);
  }

  public static final class Borders {
    public static Border empty(int top, int left, int bottom, int right) {
      return new EmptyBorder(top, left, bottom, right);
    }
  }
}
