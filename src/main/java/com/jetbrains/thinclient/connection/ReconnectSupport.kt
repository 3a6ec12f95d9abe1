package com.jetbrains.thinclient.connection

import java.util.concurrent.CountDownLatch

/** Wakes up a reconnect that waits for the user; the current one is the last registered by a page. */
class ReconnectSupport {
  private val woken = CountDownLatch(1)
  val isWoken: Boolean get() = woken.count == 0L

  companion object {
    @Volatile
    var current: ReconnectSupport? = null

    fun createWakeUpRunnable(): Runnable? = current?.let { support -> Runnable { support.woken.countDown() } }
  }
}
