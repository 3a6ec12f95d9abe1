/*
 * Checks how StepStatus notifies a listener registered for an error key and an info key as records
 * are shown and cleared.
 */
package com.intellij.ide.codewithme.ui

import com.intellij.ide.remote.session.BrowserSettings
import com.intellij.ide.remote.session.model.SessionRecord
import com.intellij.openapi.util.Pair
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class StepStatusTest {
  @Test
  fun `a banner listener follows its pair of records and a clear keeps a record it does not name`() {
    val error = BrowserSettings<Any>("error")
    val info = BrowserSettings<Any>("info")
    val status = StepStatus()
    val seen = mutableListOf<Pair<*, *>>()
    status.addStatusListener(error, 0, 0, info, 0) { seen += it }
    val failed = SessionRecord("failed", listOf(), true)
    status.show(error, failed)
    status.clear(0, error, SessionRecord("other", listOf(), true))
    status.clear(0, error, null)
    // The clear that names another record must leave the failed record in place. Only the clear
    // with null brings the listener back to a null record.
    assertEquals(listOf(null, failed, null), seen.map { it.first })
  }
}
