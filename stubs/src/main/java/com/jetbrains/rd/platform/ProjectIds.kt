// Host stand-in: finds the open project (one with a client session) named by a protocol project id.
package com.jetbrains.rd.platform

import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.ProjectId

fun ProjectId.toProject(): Project? = ClientSessionsManager.getProjectSessions().map { it.project }.firstOrNull { it.name == value }
