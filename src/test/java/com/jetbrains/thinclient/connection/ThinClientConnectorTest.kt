/*
 * Tests ThinClientConnector.connect and reconnect against a local CodeWithMeBackend. A backend of
 * the local build lets the transport open, after which a LinkageError is thrown further in, and
 * the tests check which class it came from. A backend of another build makes connect throw
 * ThinClientConnectionException instead.
 */
package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.backend.CodeWithMeBackend
import com.intellij.platform.split.connection.w.P
import com.intellij.platform.split.connection.w.o
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.errors.ThinClientConnectionException
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ThinClientConnectorTest {
  /**
   * Builds a ClientConfig with a fresh lifetime and a new ProtocolPingTracker, pointed at the
   * backend's join link.
   */
  private fun config(backend: CodeWithMeBackend) =
    ClientConfig(LifetimeDefinition(), P("bob", ClientId("bob-1")), o(backend.joinLink()), ProtocolPingTracker())

  @Test
  fun `a connect opens the transport to the backend up to the connector's empty string table`() {
    CodeWithMeBackend(ConnectionStarter.LOCAL_BUILD, null).use { backend ->
      val connector = ThinClientConnector(config(backend))
      val e = assertThrows<LinkageError> { runBlocking { connector.connect(LifetimeDefinition(), ConnectionInfo(backend.joinLink())) } }
      // Accepts the error only if some throwable in its cause chain names the expected class,
      // either in a stack frame or in its message.
      assertTrue(generateSequence<Throwable>(e) { it.cause }.any { t -> t.stackTrace.any { it.className.endsWith("ObfuscatedLiterals") } || "ObfuscatedLiterals" in t.message.orEmpty() }, "$e")
      // The greeting is expected to carry the JVM's user.name property and the local build.
      assertEquals("HELLO ${System.getProperty("user.name")} ${ConnectionStarter.LOCAL_BUILD}", backend.received.poll())
    }
  }

  @Test
  fun `a backend that refuses the transport fails the connect`() {
    CodeWithMeBackend("TC-1", null).use { backend ->
      val connector = ThinClientConnector(config(backend))
      val e = assertThrows<ThinClientConnectionException> {
        runBlocking { connector.connect(LifetimeDefinition(), ConnectionInfo(backend.joinLink())) }
      }
      // The exception message carries the backend's refusal, naming build TC-1.
      assertEquals("BUILD TC-1", e.message)
    }
  }

  @Test
  fun `a reconnect after a loss reaches the reconnect loop, whose string table is empty`() {
    CodeWithMeBackend(ConnectionStarter.LOCAL_BUILD, null).use { backend ->
      val e = assertThrows<LinkageError> { runBlocking { reconnect(config(backend), MutableStateFlow(ConnectionInfo(backend.joinLink()))) } }
      assertTrue(generateSequence<Throwable>(e) { it.cause }.any { t -> t.stackTrace.any { it.className.endsWith("ReconnectLoop") } || "ReconnectLoop" in t.message.orEmpty() }, "$e")
    }
  }
}
