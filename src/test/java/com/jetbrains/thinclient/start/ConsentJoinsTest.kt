package com.jetbrains.thinclient.start

import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConsentJoinsTest {
  private fun assertStopsAtClassInit(result: Result<*>, className: String) {
    val e = result.exceptionOrNull()
    assertTrue(e is LinkageError, "$e")
    assertTrue(generateSequence(e) { it.cause }.any { t -> className in t.message.orEmpty() || t.stackTrace.any { it.className == className } }, "$e")
  }

  @Test
  fun `the connecting dialog stops at class init on its emptied string table`() {
    assertStopsAtClassInit(ConsentJoins.connectingDialog(), "com.intellij.ide.connection.ConnectionDialog")
  }

  @Test
  fun `the input dialog stops at class init on its emptied string table`() {
    assertStopsAtClassInit(ConsentJoins.inputDialog(), "com.intellij.ide.connection.ConnectionDialog2")
  }

  @Test
  fun `the consent page is not built, its session proxy stops at class init`() {
    assertStopsAtClassInit(ConsentJoins.welcomePage(ConsentJoins.sessionProxy()), "com.intellij.ide.consent.RemoteSessionProxy")
  }

  @Test
  fun `the consent property stops at class init on its emptied string table`() {
    assertStopsAtClassInit(ConsentJoins.property(null), "com.intellij.ide.consent.RemoteProperty")
  }
}
