// Host stand-in: a node of a platform tree that shows one value.
package com.intellij.ide.util.treeView;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public abstract class AbstractTreeNode<T> {
  private final Project project;
  private final T value;

  protected AbstractTreeNode(Project project, T value) {
    this.project = project;
    this.value = value;
  }

  public final T getValue() {
    return value;
  }

  /** The file the node stands for; none unless a node says otherwise. */
  public VirtualFile getVirtualFile() {
    return null;
  }
}
