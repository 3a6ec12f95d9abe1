/*
 * Checks that constructing SshAgentProxyEndPoint fails in class initialisation. The failure is an
 * ExceptionInInitializerError whose cause is a StringIndexOutOfBoundsException.
 */
package com.jetbrains.thinclient.sshAgentProxy

import kotlinx.coroutines.CoroutineScope
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import kotlin.coroutines.EmptyCoroutineContext

class SshAgentProxyEndPointTest {
  @Test
  fun `joining the end point stops at its emptied string table`() {
    val error = assertThrows(ExceptionInInitializerError::class.java) { SshAgentProxyEndPoint(CoroutineScope(EmptyCoroutineContext)) }
    // Only the cause's type is checked, not its message.
    assertInstanceOf(StringIndexOutOfBoundsException::class.java, error.cause)
  }
}
