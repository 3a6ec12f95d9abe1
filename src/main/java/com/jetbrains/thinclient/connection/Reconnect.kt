package com.jetbrains.thinclient.connection

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow

/** After a loss, connects the frontend of [config] again to the target of [target] through a [ReconnectLoop]. */
internal suspend fun reconnect(config: ClientConfig, target: StateFlow<ConnectionInfo>) = coroutineScope {
  val loop = ReconnectLoop(target, ThinClientConnector(config), config.pingTracker)
  with(loop) { run() }
}
