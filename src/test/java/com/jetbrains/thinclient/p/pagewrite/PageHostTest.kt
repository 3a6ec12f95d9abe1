/*
 * Checks that PageHost.writePage shows and records the page at a given index and installs a
 * ReconnectSupport whose wake-up runnable wakes it. It also checks that an index beyond the list
 * throws without changing the shown page.
 */
package com.jetbrains.thinclient.p.pagewrite

import com.jetbrains.thinclient.connection.ReconnectSupport
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PageHostTest {
  @Test
  fun `writing a page shows it and registers its reconnect support`() = runBlocking {
    val host = PageHost(listOf("welcome", "pin"))
    host.writePage(1)
    assertEquals(1, host.shownPage)
    // Only the written page's name is recorded, here the one at index 1.
    assertEquals(listOf("pin"), host.writtenPages)
    val support = ReconnectSupport.current!!
    ReconnectSupport.createWakeUpRunnable()!!.run()
    assertTrue(support.isWoken)
  }

  @Test
  fun `a page that does not exist is refused`() {
    val host = PageHost(listOf("welcome"))
    assertThrows<IndexOutOfBoundsException> { runBlocking { host.writePage(3) } }
    // -1 is expected while no page has been shown.
    assertEquals(-1, host.shownPage)
  }
}
