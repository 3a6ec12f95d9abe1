/*
 * Builds a ProjectViewPaneModel of four nodes, each with an id and an optional parent id, and
 * checks the tree built from it. ThinClientTreeModel nests nodes under their parents, and
 * ThinClientTreeVisitor finds a node by id without entering unrelated branches. Creating
 * ThinClientProjectViewPane itself ends in a LinkageError.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.intellij.ui.tree.AsyncTreeModel
import com.jetbrains.codeWithMe.model.ProjectViewNodeModel
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientProjectViewPaneTest {
  /**
   * Nodes 1 and 4 have no parent and sit at top level. Node 2 sits under 1 and node 3 under 2,
   * giving app/src/Main.kt next to docs.
   */
  private val model = ProjectViewPaneModel("ThinClientPane", "Project", 0, null, "ThinClientPopup", true).apply {
    nodes += ProjectViewNodeModel(1, null, "app", RdDndTargetType.Default)
    nodes += ProjectViewNodeModel(2, 1, "src", RdDndTargetType.Default)
    nodes += ProjectViewNodeModel(3, 2, "Main.kt", RdDndTargetType.Ordered)
    nodes += ProjectViewNodeModel(4, null, "docs", RdDndTargetType.Default)
  }
  private val binding = ThinClientProjectViewPaneBinding(Project { "p" }, model, Lifetime.Eternal, Protocol())

  @Test
  fun `creating the pane stops at its emptied string table`() {
    val error = assertThrows(LinkageError::class.java) { ThinClientProjectViewPane(binding) }
    // Accepts either an ExceptionInInitializerError or a message naming the pane anywhere in the
    // cause chain.
    assertTrue(generateSequence<Throwable>(error) { it.cause }.any { it is ExceptionInInitializerError || "ThinClientProjectViewPane" in it.message.orEmpty() })
  }

  @Test
  fun `the tree model shows the backend's nodes under their parents`() {
    val tree = ThinClientTreeModel(binding)
    // Top-level children keep model order, so app comes before docs.
    val top = (0 until tree.getChildCount(tree.root)).map { tree.getChild(tree.root, it).toString() }
    assertEquals(listOf("app", "docs"), top)
    val src = tree.getChild(tree.getChild(tree.root, 0), 0)
    assertEquals("Main.kt", tree.getChild(src, 0).toString())
    // Main.kt has no children, so it is a leaf.
    assertTrue(tree.isLeaf(tree.getChild(src, 0)))
  }

  @Test
  fun `the visitor finds a nested node by its id`() {
    var path: Any? = null
    AsyncTreeModel(ThinClientTreeModel(binding), true) {}.accept(ThinClientTreeVisitor(model, 3), false).onSuccess { path = it }
    // The path begins at the unnamed root, which prints as an empty element, and then runs app,
    // src, Main.kt.
    assertEquals("[, app, src, Main.kt]", path.toString())
    AsyncTreeModel(ThinClientTreeModel(binding), true) {}.accept(ThinClientTreeVisitor(model, 9), false).onSuccess { path = it }
    // No node has id 9, so the successful result is null and it overwrites the earlier path.
    assertEquals(null, path)
  }

  @Test
  fun `the visitor does not go into other branches`() {
    val visited = mutableListOf<Long?>()
    val visitor = ThinClientTreeVisitor(model, 3)
    AsyncTreeModel(ThinClientTreeModel(binding), true) {}.accept({ p -> visited += (p.lastPathComponent as ThinClientProjectViewNode).id; visitor.visit(p) }, false)
    // Only the root (id null) and then nodes 1, 2 and 3 are visited. The docs branch is never
    // entered on the way to id 3.
    assertEquals(listOf(null, 1L, 2L, 3L), visited)
  }
}
