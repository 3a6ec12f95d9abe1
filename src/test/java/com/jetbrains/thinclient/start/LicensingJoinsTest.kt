/*
 * Checks that licensing entry points reached through LicensingJoins fail with a LinkageError
 * traced to the named class's initialisation. It also checks that a ticket request on the shared
 * session throws TicketServerException.
 */
package com.jetbrains.thinclient.start

import com.intellij.ide.license.BaseTicketSession
import com.intellij.ide.license.TicketServerException
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Ref
import com.jetbrains.ls.client.LicenseServerClient
import java.io.File
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class LicensingJoinsTest {
  /**
   * JUnit 5 creates a new instance for each test, so each test gets its own session; the client
   * points at port 0 on the loopback interface.
   */
  private val session = BaseTicketSession(LicenseServerClient("http://127.0.0.1:0"), "thinclient")

  @Test
  fun `the lifecycle subscription stops at class init of ObfuscationFlags`() {
    assertStopsAtClassInit(LicensingJoins.lifecycle(), "com.intellij.ide.license.connection.ObfuscationFlags")
  }

  @Test
  fun `the ticket exchange stops at class init and makes no licence`() {
    // The Ref starts empty; if ticketExchange put a licence into it, the later assertNull would
    // fail.
    val newLicense = Ref<Any?>()
    assertStopsAtClassInit(LicensingJoins.ticketExchange(session, Ref(), newLicense), "com.intellij.ide.license.LicenseTicketExchange")
    assertNull(newLicense.get())
  }

  @Test
  fun `the licence server stand-in refuses the session's ticket`() {
    // The ticket argument is an empty string; the test expects an exception, not a result.
    assertThrows(TicketServerException::class.java) { session.requestTicket("") }
  }

  @Test
  fun `the feedback task stops at class init on its emptied string table`() {
    // The anonymous object overrides only getName, so this compiles only while every other member
    // of Project has a default.
    val project = object : Project { override fun getName() = "demo" }
    assertStopsAtClassInit(LicensingJoins.feedbackTask(project, File(".")), "com.intellij.ide.license.LicenseFeedbackTask")
  }

  @Test
  fun `the hardware id stops at class init on its emptied string table`() {
    assertStopsAtClassInit(LicensingJoins.hardwareId(), "com.intellij.ide.license.HardwareIdentifier")
  }

  @Test
  fun `the JSON reader stops at class init on its emptied string table`() {
    assertStopsAtClassInit(LicensingJoins.json(), "com.intellij.ide.license.ReflectiveJsonReader")
  }

  @Test
  fun `the remote messages page stops at class init on its emptied string table`() {
    assertStopsAtClassInit(LicensingJoins.remoteMessages(), "com.intellij.ide.license.RemoteMessagesProxy")
  }

  @Test
  fun `the state tree stops at class init on its emptied string table`() {
    assertStopsAtClassInit(LicensingJoins.stateTree(), "com.intellij.ide.license.NodeStateTree")
  }
}
