/*
 * Submits a new-connection request to LinkConnectionLoop and runs the loop against a local
 * backend. It expects a LinkageError that traces back to ConnectionTrackerCollector.
 */
package com.jetbrains.thinclient.link

import com.intellij.codeWithMe.backend.CodeWithMeBackend
import com.jetbrains.thinclient.connection.ConnectionStarter
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class LinkConnectionLoopTest {
  @Test
  fun `a join link reaches the tracker collector, whose string table is empty`() {
    CodeWithMeBackend(ConnectionStarter.LOCAL_BUILD, null).use { backend ->
      val loop = LinkConnectionLoop("alice")
      loop.submit(LinkConnectionLoop.NewConnection(backend.joinLink()))
      val e = assertThrows<LinkageError> { runBlocking { loop.run() } }
      // Searches every throwable in the cause chain for the collector's name, either in a stack
      // frame or in the message.
      assertTrue(generateSequence<Throwable>(e) { it.cause }.any { t -> t.stackTrace.any { it.className.endsWith("ConnectionTrackerCollector") } || "ConnectionTrackerCollector" in t.message.orEmpty() }, "$e")
      // The backend received nothing, which places the error before any greeting is sent.
      assertTrue(backend.received.isEmpty())
    }
  }
}
