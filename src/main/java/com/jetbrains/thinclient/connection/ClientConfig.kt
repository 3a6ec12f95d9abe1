package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.w.P
import com.intellij.platform.split.connection.w.o
import com.intellij.platform.split.connection.w.s
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker

/** What a frontend connection is made of: its lifetime, connector, connection details and ping tracker. */
class ClientConfig(val lifetime: Lifetime, val connector: P, val connectionDetails: o, val pingTracker: ProtocolPingTracker) {
  /** The connection's state: its id, and whether it runs a licensed session. */
  val state = s(connector.r().value, true)

  /** The protocol to the backend, set once it is up. */
  lateinit var protocol: IProtocol

  /** The backend's certificate (PEM), set once the backend has shown it. */
  lateinit var certificate: String
}
