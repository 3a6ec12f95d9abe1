// Host stand-in: the frontend's session of a project and its protocol root model, one per session.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution
import java.util.WeakHashMap

val Project.frontendProjectSession: ClientProjectSession
  get() = ClientSessionsManager.getProjectSession(this) ?: throw IllegalStateException("No frontend session for project $name")

private val solutions = WeakHashMap<ClientProjectSession, Solution>()

val ClientProjectSession.protocolModel: Solution
  get() = synchronized(solutions) { solutions.getOrPut(this) { Solution() } }
