package com.jetbrains.thinclient.connection

import java.util.concurrent.LinkedBlockingQueue

/** The PIN prompt of the frontend: activated when the backend asks for a PIN, it queues what the user types. */
class ActivatableHandler {
  val typedPins = LinkedBlockingQueue<String>()

  @Volatile
  var link: BackendLink? = null

  @Volatile
  var active: Boolean = false

  @Volatile
  var reply: String? = null
}
