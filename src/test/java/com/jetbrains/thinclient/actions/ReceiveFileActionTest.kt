/*
 * Drives ReceiveFileAction against an in-memory Protocol. A helper thread plays the backend: it
 * takes the request the action sent and completes its content either with bytes or with a failure.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.thinclient.actions.internal.ReceiveFileAction
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import java.io.IOException
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class ReceiveFileActionTest {
  private val protocol = Protocol()
  private val action = ReceiveFileAction(ThinClientFileTransmission(ClientAppSession(protocol)))

  @Test
  fun `receiving a file gives the backend's content`() {
    // take() blocks until the action has sent its FileTransmissionRequest. Completing it then lets
    // receive return instead of waiting forever.
    thread { (protocol.sent.take() as FileTransmissionRequest).content.complete("log line".toByteArray()) }
    val file = runBlocking { action.receive("/var/log/idea.log") }
    assertEquals("log line", file.readText())
    // Only the file name's suffix is checked, which requires the local file name to end with the
    // remote file name.
    assertEquals(true, file.name.endsWith("idea.log"))
  }

  @Test
  fun `a failed transmission fails the action`() {
    thread { (protocol.sent.take() as FileTransmissionRequest).content.completeExceptionally(IOException("no such file")) }
    // The IOException passed to completeExceptionally is expected to surface from receive as an
    // IOException.
    assertThrows(IOException::class.java) { runBlocking { action.receive("/missing") } }
  }
}
