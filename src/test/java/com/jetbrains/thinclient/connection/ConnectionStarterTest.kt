/*
 * Runs ConnectionStarter.connect against a local CodeWithMeBackend and checks the outcome for each
 * handshake case: same build, other build, unreachable backend, a hang-up and PIN prompts. A
 * handshake that succeeds goes on until session launch, which throws a LinkageError here. Those
 * tests assert that error and then inspect the lines the backend received.
 */
package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.backend.CodeWithMeBackend
import com.jetbrains.thinclient.connection.session.BuildMismatch
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.p.pagewrite.ClientServices
import com.jetbrains.thinclient.session.ConnectionLost
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ConnectionStarterTest {
  /**
   * Joins through the backend's join link and returns whatever event connect produces.
   */
  private fun join(backend: CodeWithMeBackend) = runBlocking { ConnectionStarter.connect(ConnectionFlowArguments("alice", backend.joinLink())) }

  @Test
  fun `a link to a backend of the same build joins up to the session launcher, whose string table is empty`() {
    CodeWithMeBackend(ConnectionStarter.LOCAL_BUILD, null).use { backend ->
      val e = assertThrows<LinkageError> { join(backend) }
      // Walks the cause chain and accepts the error if any throwable's stack or message names
      // SessionLauncher. This shows the handshake had finished before the error was thrown.
      assertTrue(generateSequence<Throwable>(e) { it.cause }.any { t -> t.stackTrace.any { it.className.endsWith("SessionLauncher") } || "SessionLauncher" in t.message.orEmpty() }, "$e")
      // The greeting carries the user name and then the local build.
      assertEquals("HELLO alice ${ConnectionStarter.LOCAL_BUILD}", backend.received.poll())
      assertEquals(backend.joinLink(), ClientServices.current().splitConnection().p())
    }
  }

  @Test
  fun `a backend of another build is a build mismatch`() {
    // A build other than LOCAL_BUILD makes connect return BuildMismatch, holding the local build
    // first and the remote build second.
    CodeWithMeBackend("TC-999", null).use { backend ->
      assertEquals(BuildMismatch(ConnectionStarter.LOCAL_BUILD, "TC-999"), join(backend))
    }
  }

  @Test
  fun `an unreachable backend is a lost connection`() {
    // The backend is closed before the join, so nothing listens at its link.
    val backend = CodeWithMeBackend(ConnectionStarter.LOCAL_BUILD, null).also { it.close() }
    val event = join(backend)
    assertTrue(event is ConnectionLost, "$event")
  }

  @Test
  fun `a backend that hangs up during the greeting is a lost connection`() {
    // Port 0 lets the system choose a free port, and a backlog of 1 is enough for the single
    // accept.
    ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
      thread(isDaemon = true) { server.accept().close() }
      val event = runBlocking { ConnectionStarter.connect(ConnectionFlowArguments("alice", URI.create("tcp://127.0.0.1:${server.localPort}/join"))) }
      assertTrue(event is ConnectionLost, "$event")
    }
  }

  @Test
  fun `the PIN is asked until the user types the right one`() {
    CodeWithMeBackend(ConnectionStarter.LOCAL_BUILD, "1234").use { backend ->
      ClientServices.current().pinHandler.typedPins.addAll(listOf("0000", "1234"))
      val e = assertThrows<LinkageError> { join(backend) }
      assertTrue(generateSequence<Throwable>(e) { it.cause }.any { t -> t.stackTrace.any { it.className.endsWith("SessionLauncher") } || "SessionLauncher" in t.message.orEmpty() }, "$e")
      // Each attempt is sent as its own PIN line after the greeting.
      assertEquals(listOf("HELLO alice ${ConnectionStarter.LOCAL_BUILD}", "PIN 0000", "PIN 1234"), backend.received.toList())
      // The pin handler is expected to still be active after the right PIN was accepted.
      assertTrue(ClientServices.current().pinHandler.active)
    }
  }

  @Test
  fun `three wrong PINs lose the connection`() {
    CodeWithMeBackend(ConnectionStarter.LOCAL_BUILD, "1234").use { backend ->
      ClientServices.current().pinHandler.typedPins.addAll(listOf("1", "2", "3"))
      val event = join(backend)
      assertTrue(event is ConnectionLost, "$event")
      // Four lines are expected: the greeting plus one line per wrong PIN.
      assertEquals(4, backend.received.size)
    }
  }
}
