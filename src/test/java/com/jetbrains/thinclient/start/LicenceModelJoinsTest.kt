/*
 * Checks that the licence model's entry points in LicenceModelJoins fail at class initialisation
 * of the named classes. It also checks that a statistics event builder keeps its field values in
 * order.
 */
package com.jetbrains.thinclient.start

import com.intellij.ide.w.S.f
import com.intellij.ide.w.w.t
import com.intellij.internal.statistic.eventLog.events.EventField
import com.jetbrains.ls.responses.ObtainTicketResponse
import com.jetbrains.ls.responses.ResponseCode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class LicenceModelJoinsTest {
  @Test
  fun `a licence key is not accepted, the licence stops at class init on its emptied string table`() {
    assertStopsAtClassInit(LicenceModelJoins.licence("no-valid-key"), "com.intellij.ide.w.E.p9")
  }

  @Test
  fun `the licence server refuses, and the licensing error stops at class init on its emptied string table`() {
    val response = LicenceModelJoins.refusal()
    // The cast assumes refusal() returns an ObtainTicketResponse; any other type fails with
    // ClassCastException before either assertion.
    assertEquals(ResponseCode.ERROR, (response as ObtainTicketResponse).responseCode)
    assertStopsAtClassInit(LicenceModelJoins.licensingError(response), "com.intellij.ide.w.E.w")
  }

  @Test
  fun `the licensing statistics logger stops at class init on its emptied string table`() {
    assertStopsAtClassInit(LicenceModelJoins.statistics(), "com.intellij.ide.w.S.E")
  }

  @Test
  fun `the licence dialog helper stops at class init on its emptied string table`() {
    assertStopsAtClassInit(LicenceModelJoins.licenceDialog(t()), "com.intellij.ide.w.w.T")
  }

  @Test
  fun `a statistics event keeps its field values in order, and a built event is not changed by later values`() {
    val field = EventField<String>()
    val data = f().with(field, 0L, "dialog").with(field, 0L, "refused")
    val built = data.build(0L)
    // This value is written after build(0L), so it shows whether built shares state with data; the
    // expected list holds only the two earlier values.
    data.with(field, 0L, "later")
    assertEquals(listOf("dialog", "refused"), built.map { it.data })
  }
}
