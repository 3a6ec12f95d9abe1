package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.util.reactive.Property

/** The last measured pings of the protocol, in milliseconds: direct and through the UI thread. */
class ProtocolPingTracker {
  val pingDirect = Property(0)
  val pingUiThread = Property(0)
}
