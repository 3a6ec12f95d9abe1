/*
 * Checks that building a ThinClientDnDTarget over a new ThinClientProjectViewPane fails with a
 * LinkageError before anything is sent on the binding's protocol.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPaneBinding
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientDnDTargetTest {
  @Test
  fun `joining the target to its pane stops at the pane's emptied string table`() {
    val protocol = Protocol()
    val binding = ThinClientProjectViewPaneBinding(Project { "p" }, ProjectViewPaneModel("p", "p", 0, null, "g", true), Lifetime.Eternal, protocol)
    assertThrows(LinkageError::class.java) { ThinClientDnDTarget(ThinClientProjectViewPane(binding)) }
    // An empty sent queue shows the failure happened before any message went to the backend.
    assertTrue(protocol.sent.isEmpty())
  }
}
