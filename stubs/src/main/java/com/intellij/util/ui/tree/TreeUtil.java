// Host stand-in: tree helpers of the platform.
package com.intellij.util.ui.tree;

import com.intellij.ui.tree.AsyncTreeModel;
import com.intellij.ui.tree.TreeVisitor;
import javax.swing.JTree;
import javax.swing.tree.TreePath;
import org.jetbrains.concurrency.AsyncPromise;
import org.jetbrains.concurrency.Promise;

public final class TreeUtil {
  /** Home and End keys select the first and the last row. */
  public static void installActions(JTree tree) {
    tree.getInputMap().put(javax.swing.KeyStroke.getKeyStroke("HOME"), "selectFirst");
    tree.getInputMap().put(javax.swing.KeyStroke.getKeyStroke("END"), "selectLast");
  }

  /** Finds the path the visitor interrupts at and expands its parents; fails when there is none. */
  public static Promise<TreePath> promiseMakeVisible(JTree tree, TreeVisitor visitor) {
    AsyncPromise<TreePath> result = new AsyncPromise<>();
    ((AsyncTreeModel)tree.getModel()).accept(visitor, true).onSuccess(path -> {
      if (path == null) {
        result.setError(new IllegalStateException("not found"));
        return;
      }
      tree.makeVisible(path);
      result.setResult(path);
    });
    return result;
  }

  public static void selectPath(JTree tree, TreePath path) {
    tree.setSelectionPath(path);
    tree.scrollPathToVisible(path);
  }
}
