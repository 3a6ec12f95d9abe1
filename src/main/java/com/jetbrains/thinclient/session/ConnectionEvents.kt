package com.jetbrains.thinclient.session

import java.net.URI

/** A session that the starter made for a join link: it runs once the frontend has joined. */
interface ConnectionEvent {
  val clientName: String

  suspend fun run()
}

/** The frontend is already joined to the backend of the link. */
data class Connected(val uri: URI)

/** The backend of the link could not be reached, or it refused the frontend. */
data class ConnectionLost(val uri: URI, val cause: Throwable?)
