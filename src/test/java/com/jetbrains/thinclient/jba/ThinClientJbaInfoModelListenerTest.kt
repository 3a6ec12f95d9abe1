/*
 * Checks that idToken throws NullPointerException when the account service reports no logged-in
 * account.
 */
package com.jetbrains.thinclient.jba

import com.intellij.ui.JBAccountInfoService
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class ThinClientJbaInfoModelListenerTest {
  @Test
  fun `a logged-out account gives no id token`() {
    val listener = ThinClientJbaInfoModelListener(JBAccountInfoService.getInstance())
    assertThrows(NullPointerException::class.java) { runBlocking { listener.idToken() } }
  }
}
