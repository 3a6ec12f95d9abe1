// Host stand-in: insets of the platform UI (at scale 1).
package com.intellij.util.ui;

import java.awt.Insets;

public class JBInsets extends Insets {
  public JBInsets(int top, int left, int bottom, int right) {
    super(top, left, bottom, right);
  }

  public static JBInsets create(java.util.function.Supplier<Insets> update, Insets insets) {
    Insets current = update.get();
    return new JBInsets(current.top, current.left, current.bottom, current.right);
  }

  public static JBInsets emptyInsets() {
    return new JBInsets(0, 0, 0, 0);
  }
}
