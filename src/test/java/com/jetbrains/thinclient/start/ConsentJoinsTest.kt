/*
 * Checks that each consent entry point reached through ConsentJoins fails with a LinkageError
 * traced to the named class. assertStopsAtClassInit accepts the name in any message, or in any
 * stack frame, along the cause chain.
 */
package com.jetbrains.thinclient.start

import org.junit.jupiter.api.Test

class ConsentJoinsTest {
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
    // sessionProxy() runs first and its result is handed to welcomePage, so the expected class is
    // the proxy's, not the page's.
    assertStopsAtClassInit(ConsentJoins.welcomePage(ConsentJoins.sessionProxy()), "com.intellij.ide.consent.RemoteSessionProxy")
  }

  @Test
  fun `the consent property stops at class init on its emptied string table`() {
    assertStopsAtClassInit(ConsentJoins.property(null), "com.intellij.ide.consent.RemoteProperty")
  }
}
