package com.jetbrains.thinclient.start

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RemoteSessionJoinsTest {
  private fun assertStopsAtModelInit(result: Result<*>) {
    val e = result.exceptionOrNull()
    assertTrue(e is LinkageError, "$e")
    val bases = listOf("com.intellij.ide.remote.session.ModelBindingImpl", "com.intellij.ide.remote.session.AbstractSession")
    assertTrue(generateSequence(e) { it.cause }.any { t -> bases.any { it in t.message.orEmpty() } || t.stackTrace.any { it.className in bases } }, "$e")
  }

  @Test
  fun `the connect page's session stops at class init of its property model base`() {
    assertStopsAtModelInit(RemoteSessionJoins.session())
  }

  @Test
  fun `the session view stops at class init of its property model base and reports no status`() {
    val statuses = mutableListOf<Boolean>()
    assertStopsAtModelInit(RemoteSessionJoins.sessionPanel { statuses += it })
    assertEquals(emptyList<Boolean>(), statuses)
  }

  @Test
  fun `the links page stops at class init of its property model base`() {
    assertStopsAtModelInit(RemoteSessionJoins.linksPanel())
  }

  @Test
  fun `the share-settings step stops at class init of its property model base`() {
    assertStopsAtModelInit(RemoteSessionJoins.sharedSettings())
  }

  @Test
  fun `the browser proxy stops at class init of its property model base`() {
    assertStopsAtModelInit(RemoteSessionJoins.browserProxy())
  }

  @Test
  fun `the survey controller stops at class init before its callbacks run`() {
    assertStopsAtModelInit(RemoteSessionJoins.survey())
  }
}
