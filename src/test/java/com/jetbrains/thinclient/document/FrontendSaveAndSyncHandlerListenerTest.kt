/*
 * Checks which requests FrontendSaveAndSyncHandlerListener sends to the backend: save settings
 * before a save, refresh before a refresh, and nothing while the save-all marker is set or no app
 * session exists. Each test instance installs a fresh Protocol as the app session, so its sent
 * queue starts empty.
 */
package com.jetbrains.thinclient.document

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.thinclient.document.listeners.FrontendSaveAllDocumentsListener
import com.jetbrains.thinclient.document.listeners.FrontendSaveAndSyncHandlerListener
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FrontendSaveAndSyncHandlerListenerTest {
  /**
   * This runs per test instance, so a new session is installed before every test body.
   */
  private val protocol = Protocol().also { ClientSessionsManager.setAppSession(ClientAppSession(it)) }

  @Test
  fun `saving through the handler's topic asks the backend to save settings`() = runBlocking<Unit> {
    val bus = ApplicationManager.getApplication().messageBus
    // The connection is disconnected after publishing, so the subscription does not outlive this
    // test.
    val connection = bus.connect {}
    connection.subscribe(SaveAndSyncHandlerListener.TOPIC, FrontendSaveAndSyncHandlerListener())
    // SaveTask(true) must reach the backend as forceSavingAllSettings set to true, and the false
    // argument as forceExecuteImmediately.
    bus.syncPublisher(SaveAndSyncHandlerListener.TOPIC).beforeSave(SaveAndSyncHandler.SaveTask(true), false)
    connection.disconnect()
    val request = protocol.sent.single() as RdSaveSettingsRequest
    assertTrue(request.forceSavingAllSettings)
    assertEquals(false, request.forceExecuteImmediately)
  }

  @Test
  fun `refreshing asks the backend to refresh`() = runBlocking<Unit> {
    FrontendSaveAndSyncHandlerListener().beforeRefresh()
    assertInstanceOf(RdRefreshRequest::class.java, protocol.sent.single())
  }

  @Test
  fun `nothing is sent while all documents are being saved or without a session`() = runBlocking<Unit> {
    // A non-null marker marks a save-all in progress, during which the listener must send nothing.
    FrontendSaveAllDocumentsListener.marker = ""
    try {
      FrontendSaveAndSyncHandlerListener().beforeRefresh()
      FrontendSaveAndSyncHandlerListener().beforeSave(SaveAndSyncHandler.SaveTask(false), true)
    }
    finally {
      FrontendSaveAllDocumentsListener.marker = null
    }
    // Without an app session, beforeRefresh must neither send nor throw.
    ClientSessionsManager.setAppSession(null)
    FrontendSaveAndSyncHandlerListener().beforeRefresh()
    assertTrue(protocol.sent.isEmpty())
  }
}
