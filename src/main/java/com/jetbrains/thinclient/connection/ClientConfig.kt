package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.w.P
import com.intellij.platform.split.connection.w.o
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker

/** What a frontend connection is made of: its lifetime, connector, connection details and ping tracker. */
class ClientConfig(val lifetime: Lifetime, val connector: P, val connectionDetails: o, val pingTracker: ProtocolPingTracker)
