// Host stand-in: a pane of the project view tool window, around its tree.
package com.intellij.ide.projectView.impl;

import com.intellij.ide.SelectInTarget;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.DataSink;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ActionCallback;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public abstract class AbstractProjectViewPane implements Disposable {
  protected final Project myProject;
  protected JTree myTree;
  private final List<TreePath> expandedPaths = new ArrayList<>();

  protected AbstractProjectViewPane(Project project) {
    myProject = project;
  }

  public interface ProjectViewPaneWithAsyncSelect {
    ActionCallback selectCB(Object element, VirtualFile file, boolean requestFocus);
  }

  public abstract String getId();

  public abstract int getWeight();

  public abstract String getTitle();

  public abstract Icon getIcon();

  public abstract JComponent createComponent();

  public abstract SelectInTarget createSelectInTarget();

  public abstract ActionCallback updateFromRoot(boolean restoreExpandedPaths);

  public abstract void select(Object element, VirtualFile file, boolean requestFocus);

  public boolean supportsManualOrder() { return false; }
  public boolean supportsAbbreviatePackageNames() { return true; }
  public boolean supportsCompactDirectories() { return true; }
  public boolean supportsFlattenModules() { return true; }
  public boolean supportsHideEmptyMiddlePackages() { return true; }
  public boolean supportsShowExcludedFiles() { return true; }
  public boolean supportsShowLibraryContents() { return true; }
  public boolean supportsShowModules() { return true; }
  public boolean supportsFoldersAlwaysOnTop() { return true; }
  public boolean supportsSortByType() { return true; }
  public boolean supportsSortByTime() { return true; }

  /**
   * Empty in this stub; the platform's pane registers its tree for drag and drop here.
   */
  protected void enableDnD() {
  }

  public JTree getTree() {
    return myTree;
  }

  /** Puts the pane's selection into the data of its component. */
  public void uiDataSnapshot(DataSink sink) {
  }

  protected void saveExpandedPaths() {
    expandedPaths.clear();
    if (myTree == null) return;
    TreePath root = new TreePath(myTree.getModel().getRoot());
    Enumeration<TreePath> expanded = myTree.getExpandedDescendants(root);
    if (expanded != null) expandedPaths.addAll(java.util.Collections.list(expanded));
  }

  protected void restoreExpandedPaths() {
    if (myTree == null) return;
    for (TreePath path : expandedPaths) myTree.expandPath(path);
  }

  public final Object[] getSelectedUserObjects() {
    TreePath[] paths = myTree == null ? null : myTree.getSelectionPaths();
    if (paths == null) return new Object[0];
    Object[] objects = new Object[paths.length];
    // This stub keeps the last path component itself, while the platform's pane returns the user
    // object of each selected node.
    for (int i = 0; i < paths.length; i++) objects[i] = paths[i].getLastPathComponent();
    return objects;
  }

  protected <T> List<T> getSelectedNodes(Class<T> nodeClass) {
    List<T> nodes = new ArrayList<>();
    for (Object object : getSelectedUserObjects()) {
      if (nodeClass.isInstance(object)) nodes.add(nodeClass.cast(object));
    }
    return nodes;
  }

  @Override
  public void dispose() {
    myTree = null;
  }
}
