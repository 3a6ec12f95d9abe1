// Host stand-in: opens what a tree node stands for on a double click; here a double click on a collapsed row expands it.
package com.intellij.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public final class EditSourceOnDoubleClickHandler {
  public static class TreeMouseListener extends MouseAdapter {
    private final JTree tree;

    public TreeMouseListener(JTree tree) {
      this.tree = tree;
    }

    public void installOn(JTree component) {
      component.addMouseListener(this);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
      if (e.getClickCount() != 2) return;
      TreePath path = tree.getPathForLocation(e.getX(), e.getY());
      if (path != null && tree.isCollapsed(path)) tree.expandPath(path);
    }
  }
}
