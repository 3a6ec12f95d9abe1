/*
 * Checks that the remote session UI parts built through RemoteSessionJoins fail at class
 * initialisation of one of two base classes. The check passes when either name appears in a
 * message or stack frame along the cause chain.
 */
package com.jetbrains.thinclient.start

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RemoteSessionJoinsTest {
  /**
   * The * spreads this array into the vararg, so a failure traced to either class satisfies each
   * test.
   */
  private val modelBases = arrayOf("com.intellij.ide.remote.session.ModelBindingImpl", "com.intellij.ide.remote.session.AbstractSession")

  @Test
  fun `the connect page's session stops at class init of its property model base`() {
    assertStopsAtClassInit(RemoteSessionJoins.session(), *modelBases)
  }

  @Test
  fun `the session view stops at class init of its property model base and reports no status`() {
    val statuses = mutableListOf<Boolean>()
    assertStopsAtClassInit(RemoteSessionJoins.sessionPanel { statuses += it }, *modelBases)
    // The callback collects status reports; an empty list shows that none was sent before the
    // failure.
    assertEquals(emptyList<Boolean>(), statuses)
  }

  @Test
  fun `the links page stops at class init of its property model base`() {
    assertStopsAtClassInit(RemoteSessionJoins.linksPanel(), *modelBases)
  }

  @Test
  fun `the share-settings step stops at class init of its property model base`() {
    assertStopsAtClassInit(RemoteSessionJoins.sharedSettings(), *modelBases)
  }

  @Test
  fun `the browser proxy stops at class init of its property model base`() {
    assertStopsAtClassInit(RemoteSessionJoins.browserProxy(), *modelBases)
  }

  @Test
  fun `the survey controller stops at class init before its callbacks run`() {
    assertStopsAtClassInit(RemoteSessionJoins.survey(), *modelBases)
  }
}
