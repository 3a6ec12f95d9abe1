// Host stand-in: when the selected node goes away, selects its parent instead.
package com.intellij.ui.tree;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public final class RestoreSelectionListener implements TreeSelectionListener {
  @Override
  public void valueChanged(TreeSelectionEvent event) {
    JTree tree = (JTree)event.getSource();
    TreePath old = event.getOldLeadSelectionPath();
    if (old == null || tree.getSelectionCount() > 0 || old.getParentPath() == null) return;
    tree.setSelectionPath(old.getParentPath());
  }
}
