package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.ProjectViewNodeModel

/** A project view node as the backend describes it; the root has no descriptor. */
class ThinClientProjectViewNode(project: Project, val descriptor: ProjectViewNodeModel?) : AbstractTreeNode<ProjectViewNodeModel?>(project, descriptor) {
  val id: Long? get() = descriptor?.id
  val name: String get() = descriptor?.name ?: ""

  override fun equals(other: Any?): Boolean = other is ThinClientProjectViewNode && other.id == id
  override fun hashCode(): Int = id.hashCode()
  override fun toString(): String = name
}
