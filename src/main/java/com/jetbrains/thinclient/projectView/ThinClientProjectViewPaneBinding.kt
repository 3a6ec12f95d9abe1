package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime

/** A project view pane that the backend provides: its model, the protocol it came over, and how long it lives. */
class ThinClientProjectViewPaneBinding(
  val project: Project,
  val model: ProjectViewPaneModel,
  val lifetime: Lifetime,
  val protocol: IProtocol,
)
