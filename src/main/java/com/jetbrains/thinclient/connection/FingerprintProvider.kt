package com.jetbrains.thinclient.connection

import java.net.InetAddress

/** The address of this client, written to the session fingerprint. */
object FingerprintProvider {
  fun provide(): String = InetAddress.getLocalHost().hostAddress
}
