// Host stand-in: installs tree helpers; the speed search selects the first visible row whose text starts with the typed prefix.
package com.intellij.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JTree;
import javax.swing.text.Position;

public final class TreeUIHelper {
  private static final TreeUIHelper INSTANCE = new TreeUIHelper();

  public static TreeUIHelper getInstance() {
    return INSTANCE;
  }

  public void installTreeSpeedSearch(JTree tree) {
    tree.addKeyListener(new KeyAdapter() {
      @Override
      public void keyTyped(KeyEvent e) {
        if (!Character.isLetterOrDigit(e.getKeyChar())) return;
        var path = tree.getNextMatch(String.valueOf(e.getKeyChar()), Math.max(0, tree.getLeadSelectionRow()), Position.Bias.Forward);
        if (path != null) tree.setSelectionPath(path);
      }
    });
  }
}
