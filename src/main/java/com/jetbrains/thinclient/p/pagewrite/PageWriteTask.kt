/*
 * Asks the host for reconnect support for one page index, then gives the host's page-write
 * scheduler a block that shows that page.
 */
package com.jetbrains.thinclient.p.pagewrite

import com.jetbrains.thinclient.connection.ReconnectSupport

internal class PageWriteTask(
  private val outer: PageHost,
  private val pageIndex: Int,
  private val pageName: String,
) {

  suspend fun execute() {
    val reconnectSupport: ReconnectSupport = outer.reconnectSupport(pageIndex)

    // The block calls showPage only when the host chooses to invoke it.
    outer.schedulePageWrite(reconnectSupport, pageName) {
      writePage(outer, pageIndex)
    }
  }

  private fun writePage(outer: PageHost, pageIndex: Int) {
    outer.showPage(pageIndex)
  }
}
