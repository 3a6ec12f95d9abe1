package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.p.pagewrite.ClientServices
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** While a reconnect runs in [scope], probes the target's backend each second and tells whether it is reachable. */
internal suspend fun monitorConnectionInfo(info: ConnectionInfo, scope: CoroutineScope) {
  while (scope.isActive) {
    ClientServices.stateHandler.reachable = try {
      Socket().use { it.connect(InetSocketAddress(info.uri.host, info.uri.port), 1000) }
      true
    }
    catch (e: IOException) {
      false
    }
    delay(1000)
  }
}
