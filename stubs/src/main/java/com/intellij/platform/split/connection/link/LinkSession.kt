// Host stand-in: the link session of the split frontend and the state of its current connection.
package com.intellij.platform.split.connection.link

class LinkSession {
  class SessionState {
    @Volatile
    private var connection: Any? = null

    /** The current connection, or null while not connected. */
    fun current(): Any? = connection
  }

  private val state = SessionState()

  fun sessionState(): SessionState = state

  companion object {
    val instance: LinkSession = LinkSession()
  }
}
