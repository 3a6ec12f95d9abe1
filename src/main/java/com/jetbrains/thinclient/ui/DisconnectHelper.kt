/*
 * Tears down the current split connection by closing its link if one exists and setting it to
 * null, then reports the Disconnected state to the client state handler.
 */
package com.jetbrains.thinclient.ui

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.p.pagewrite.ClientServices

/** Ends the frontend's connection to its backend. */
object DisconnectHelper {
  fun forceDisconnect() {
    val connection = ClientServices.current().splitConnection()
    connection.link?.close()
    connection.link = null
    ClientServices.stateHandler.updateState(ConnectionStateKind.Disconnected)
  }
}
