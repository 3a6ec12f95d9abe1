/*
 * Checks that FrontendSaveAllDocumentsListener turns a save-all on the FileDocumentManager into
 * exactly one RdSaveAllRequest on the app session's protocol. It also checks that the listener
 * throws IllegalStateException when no app session is set.
 */
package com.jetbrains.thinclient.document

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.thinclient.document.listeners.FrontendSaveAllDocumentsListener
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class FrontendSaveAllDocumentsListenerTest {
  @Test
  fun `saving all documents asks the backend to save all`() {
    val protocol = Protocol()
    // The listener sends through the app session, so the session must be set before saving.
    ClientSessionsManager.setAppSession(ClientAppSession(protocol))
    val manager = FileDocumentManager.getInstance()
    manager.addListener(FrontendSaveAllDocumentsListener())
    manager.saveAllDocuments()
    // single() also fails if more than one message was sent.
    assertInstanceOf(RdSaveAllRequest::class.java, protocol.sent.single())
  }

  @Test
  fun `saving without a session fails`() {
    ClientSessionsManager.setAppSession(null)
    assertThrows(IllegalStateException::class.java) { FrontendSaveAllDocumentsListener().beforeAllDocumentsSaving() }
  }
}
