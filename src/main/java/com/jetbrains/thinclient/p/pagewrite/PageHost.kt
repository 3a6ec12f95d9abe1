package com.jetbrains.thinclient.p.pagewrite

import com.jetbrains.thinclient.connection.ReconnectSupport
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Hosts the pages of the connection window; page writes run one at a time through [PageWriteTask]. */
internal class PageHost(private val pages: List<String>) {
  private val writeLock = Mutex()
  val writtenPages = mutableListOf<String>()
  var shownPage = -1
    private set

  suspend fun writePage(pageIndex: Int) = PageWriteTask(this, pageIndex, pages[pageIndex]).execute()

  fun reconnectSupport(pageIndex: Int): ReconnectSupport {
    require(pageIndex in pages.indices) { "no page $pageIndex" }
    return ReconnectSupport()
  }

  suspend fun schedulePageWrite(support: ReconnectSupport, pageName: String, write: () -> Unit) = writeLock.withLock {
    ReconnectSupport.current = support
    write()
    writtenPages += pageName
  }

  fun showPage(pageIndex: Int) {
    shownPage = pageIndex
  }
}
