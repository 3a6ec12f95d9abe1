// Host stand-in: Swing helpers of the platform.
package com.intellij.util.ui;

import java.awt.Font;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleContext;

public final class UIUtil {
  public static boolean isUnderDarcula() {
    return javax.swing.UIManager.getLookAndFeel().getName().contains("Darcula");
  }

  public static void invokeLaterIfNeeded(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run(); else SwingUtilities.invokeLater(runnable);
  }

  /** The font with the platform's fallback fonts for characters it lacks. */
  public static Font getFontWithFallback(Font font) {
    return StyleContext.getDefaultStyleContext().getFont(font.getFamily(), font.getStyle(), font.getSize()).deriveFont(font.getSize2D());
  }

  public static com.intellij.util.containers.JBTreeTraverser<java.awt.Component> uiTraverser(java.awt.Component root) {
    return new com.intellij.util.containers.JBTreeTraverser<>(root, c -> c instanceof java.awt.Container container ? java.util.List.of(container.getComponents()) : java.util.List.of());
  }

  public static void layoutRecursively(java.awt.Component component) {
    for (java.awt.Component c : uiTraverser(component).preOrderDfsTraversal()) c.doLayout();
  }

  public static java.awt.Color toAlpha(java.awt.Color color, int alpha) {
    return new java.awt.Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
  }
}
