package com.jetbrains.thinclient.connection

import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.connection.errors.ThinClientConnectionException
import java.util.concurrent.ConcurrentHashMap

/** Opens transports to the backend and keeps the ids of the clients registered on its sessions. */
class ConnectionServices {
  private val registeredClients: MutableSet<String> = ConcurrentHashMap.newKeySet()

  fun p(): MutableSet<String> = registeredClients

  /** An open transport and the entries the backend greeted it with. */
  class Transport(val link: BackendLink, private val entries: List<String>) {
    fun p(): List<String> = entries
  }

  companion object {
    val current = ConnectionServices()

    /** Opens a transport that lives as long as [lifetime]; the backend must accept the user. */
    fun connect(lifetime: Lifetime, info: ConnectionInfo, userName: String?): Transport {
      val link = BackendLink(info.uri)
      lifetime.onTermination { link.close() }
      val reply = link.request("HELLO ${userName ?: LocalUserSettings.userName} ${ConnectionStarter.LOCAL_BUILD}")
      if (reply != "OK") {
        link.close()
        throw ThinClientConnectionException(reply)
      }
      return Transport(link, listOf(info.uri.toString(), reply))
    }
  }
}
