package com.jetbrains.thinclient.p.pagewrite

import com.jetbrains.thinclient.connection.ActivatableHandler
import com.jetbrains.thinclient.connection.BackendLink
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import java.net.URI

/** The frontend's connection services: its link to the backend and the PIN prompt. */
class ClientServices {
  private val connection = SplitConnection()
  val pinHandler = ActivatableHandler()

  fun splitConnection(): SplitConnection = connection

  class SplitConnection {
    @Volatile
    var link: BackendLink? = null

    /** The backend the frontend is joined to, if any. */
    fun p(): URI? = link?.uri
  }

  /** The state of the connection as the frontend shows it. */
  class StateHandler {
    @Volatile
    var state: ConnectionStateKind = ConnectionStateKind.Disconnected
      private set

    @Volatile
    var reachable: Boolean = false

    fun updateState(kind: ConnectionStateKind) {
      state = kind
    }
  }

  companion object {
    private val instance = ClientServices()
    val stateHandler = StateHandler()

    fun current(): ClientServices = instance
  }
}
