/*
 * Checks that opening each named page of a SessionWizard built through WizardJoins fails with a
 * LinkageError traced to the named class. assertStopsAt finds the page's index by its name in
 * SessionWizard.PAGES and then searches the cause chain.
 */
package com.jetbrains.thinclient.start

import com.intellij.ide.codewithme.ui.SessionWizard
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WizardJoinsTest {
  /**
   * The wizard is built once per test instance, with a callback that does nothing.
   */
  private val wizard = WizardJoins.wizard {}

  private fun assertStopsAt(page: String, type: Class<out Throwable>, className: String) {
    // indexOf gives -1 for a name not in PAGES, and openPage receives that index unchanged.
    val e = WizardJoins.openPage(wizard, SessionWizard.PAGES.indexOf(page)).exceptionOrNull()
    assertTrue(type.isInstance(e), "$e")
    // Walks e and its causes; a match is the name inside a message or as the class of any stack
    // frame.
    assertTrue(generateSequence(e) { it.cause }.any { t -> className in t.message.orEmpty() || t.stackTrace.any { it.className == className } }, "$e")
  }

  @Test
  fun `the welcome page stops at class init of its wizard step base`() {
    assertStopsAt("welcome", LinkageError::class.java, "com.intellij.ide.codewithme.ui.WizardStep")
  }

  @Test
  fun `the share settings page stops at class init of its wizard step base`() {
    assertStopsAt("share settings", LinkageError::class.java, "com.intellij.ide.codewithme.ui.WizardStep")
  }

  @Test
  fun `the invite page stops at class init of its wizard step base`() {
    assertStopsAt("invite", LinkageError::class.java, "com.intellij.ide.codewithme.ui.WizardStep")
  }

  @Test
  fun `the connection panel stops at class init on its emptied string table`() {
    assertStopsAt("connection", LinkageError::class.java, "com.intellij.ide.codewithme.ui.ConnectionPanel")
  }

  @Test
  fun `the licence panel stops at class init on its emptied string table`() {
    assertStopsAt("licence", LinkageError::class.java, "com.intellij.ide.codewithme.ui.LicensePanel")
  }
}
