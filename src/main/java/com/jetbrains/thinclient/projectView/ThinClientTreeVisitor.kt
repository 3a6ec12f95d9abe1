package com.jetbrains.thinclient.projectView

import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.tree.TreePath

/** Finds the node with the given id, going down only through its ancestors. */
class ThinClientTreeVisitor(private val model: ProjectViewPaneModel, private val id: Int) : TreeVisitor {
  override fun visit(path: TreePath): TreeVisitor.Action {
    val nodeId = (path.lastPathComponent as? ThinClientProjectViewNode)?.id ?: return TreeVisitor.Action.CONTINUE
    if (nodeId.toInt() == id) return TreeVisitor.Action.INTERRUPT
    return if (nodeId in ancestors()) TreeVisitor.Action.CONTINUE else TreeVisitor.Action.SKIP_CHILDREN
  }

  private fun ancestors(): Set<Long> {
    val byId = model.nodes.associateBy { it.id }
    return generateSequence(byId.values.firstOrNull { it.id.toInt() == id }?.parentId) { byId[it]?.parentId }.toSet()
  }
}
