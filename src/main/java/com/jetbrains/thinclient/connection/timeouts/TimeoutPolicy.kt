package com.jetbrains.thinclient.connection.timeouts

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Timeouts of the connection; the reconnect delay is read from the system property thinclient.reconnect.delay.ms. */
class TimeoutPolicy {
  fun reconnectDelay(): Duration = (System.getProperty("thinclient.reconnect.delay.ms")?.toLong() ?: 3000L).milliseconds

  companion object {
    private val instance = TimeoutPolicy()

    fun getInstance(): TimeoutPolicy = instance
  }
}
