package com.jetbrains.thinclient.projectView

import com.intellij.util.ui.UIUtil
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

/** The backend's nodes of a pane as a Swing tree model: a node's children are the nodes whose parent it is. */
class ThinClientTreeModel(private val binding: ThinClientProjectViewPaneBinding) : TreeModel {
  private val root = ThinClientProjectViewNode(binding.project, null)
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()

  private fun children(parent: Any?): List<ThinClientProjectViewNode> {
    val parentId = (parent as? ThinClientProjectViewNode)?.id
    return binding.model.nodes.filter { it.parentId == parentId }.map { ThinClientProjectViewNode(binding.project, it) }
  }

  override fun getRoot(): Any = root
  override fun getChild(parent: Any?, index: Int): Any = children(parent)[index]
  override fun getChildCount(parent: Any?): Int = children(parent).size
  override fun isLeaf(node: Any?): Boolean = node != root && children(node).isEmpty()
  override fun getIndexOfChild(parent: Any?, child: Any?): Int = children(parent).indexOf(child)
  override fun valueForPathChanged(path: TreePath?, newValue: Any?) {}
  override fun addTreeModelListener(l: TreeModelListener) { listeners.add(l) }
  override fun removeTreeModelListener(l: TreeModelListener) { listeners.remove(l) }

  /** The backend's nodes changed: the whole tree is read again. */
  fun invalidate() {
    refresh(listOf(TreePath(root)), true)
  }

  fun refresh(paths: List<TreePath?>, structure: Boolean) {
    for (path in paths.filterNotNull()) {
      val event = TreeModelEvent(this, path)
      for (l in listeners) if (structure) l.treeStructureChanged(event) else l.treeNodesChanged(event)
    }
  }

  fun runOrInvokeLater(action: () -> Unit) {
    UIUtil.invokeLaterIfNeeded(action)
  }
}
