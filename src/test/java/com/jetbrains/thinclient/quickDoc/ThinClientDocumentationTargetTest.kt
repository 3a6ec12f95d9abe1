/*
 * Tests the quick documentation frontend. Computing documentation through
 * ThinClientDocumentationTarget against a stubbed backend handler ends in
 * ExceptionInInitializerError. Separately, each read of the provider's nextLifetime ends the
 * lifetime handed out before it.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientDocumentationTargetTest {
  private val project = object : Project { override fun getName() = "quickDoc" }

  @Test
  fun `a documentation request cannot create the target, its string table is emptied`() {
    // The project session must be registered before frontendProjectSession can be read from the
    // project.
    ClientSessionsManager.addProjectSession(ClientProjectSession(project, ClientAppSession(Protocol())))
    // The handler answers every quick doc start at once with fixed HTML, so no real backend is
    // involved.
    project.frontendProjectSession.protocolModel.quickDocHostModel.startQuickDocSession.set { _, _ ->
      RdTask.fromResult(QuickDocSession(QuickDocElementInfo("<b>doc</b>")))
    }
    val provider = ThinClientEditorDocumentationTargetProvider(project)
    val error = assertThrows(ExceptionInInitializerError::class.java) {
      ThinClientDocumentationTarget(provider, TextControlId("editor"), 0).computeDocumentation()
    }
    // The initialisation failure is expected to be caused by a StringIndexOutOfBoundsException.
    assertInstanceOf(StringIndexOutOfBoundsException::class.java, error.cause)
  }

  @Test
  fun `a new documentation request ends the lifetime of the previous one`() {
    val provider = ThinClientEditorDocumentationTargetProvider(project)
    val first = provider.nextLifetime
    // Reading nextLifetime again terminates the first lifetime, so only the newest stays alive.
    val second = provider.nextLifetime
    assertFalse(first.isAlive)
    assertTrue(second.isAlive)
  }
}
