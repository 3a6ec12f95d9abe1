package com.jetbrains.thinclient.projectView

import com.intellij.ide.SelectInTarget
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.tree.TreeVisitor
import javax.swing.tree.TreePath
import org.jetbrains.concurrency.Promise

/** Shows a file in the pane: selects the node that stands for it. */
class ThinClientProjectViewSelectInTarget(private val pane: ThinClientProjectViewPane) : SelectInTarget {
  fun selectIn(project: Project, file: VirtualFile, requestFocus: Boolean): Promise<TreePath?> =
    pane.select(TreeVisitor { path ->
      if ((path.lastPathComponent as? AbstractTreeNode<*>)?.virtualFile == file) TreeVisitor.Action.INTERRUPT else TreeVisitor.Action.CONTINUE
    }, requestFocus)
}
