/*
 * Checks that constructing ThinClientFontMetricsReporter fails in class initialisation with an
 * ExceptionInInitializerError caused by a StringIndexOutOfBoundsException.
 */
package com.jetbrains.thinclient.unattendedHost

import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class ThinClientFontMetricsReporterTest {
  @Test
  fun `joining the reporter stops at its emptied string table`() {
    val error = assertThrows(ExceptionInInitializerError::class.java) { ThinClientFontMetricsReporter() }
    assertInstanceOf(StringIndexOutOfBoundsException::class.java, error.cause)
  }
}
