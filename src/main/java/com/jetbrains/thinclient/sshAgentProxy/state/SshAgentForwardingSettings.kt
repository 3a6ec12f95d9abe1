package com.jetbrains.thinclient.sshAgentProxy.state

import com.intellij.util.application
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.SshAgentForwardingSettingsListener

/** Whether the backend may use the local SSH agent, and the access the user granted for this session. */
internal class SshAgentForwardingSettings {
  var forwardingEnabled: Boolean = false
    set(value) {
      field = value
      application.messageBus.syncPublisher(SshAgentForwardingSettingsListener.TOPIC).settingsChanged(this)
    }

  var lastDialogAuthState: AuthDialogState? = null

  /** Set when the user allowed access for the whole session. */
  var currentSessionParams: ConnectionParams? = null

  val connectionParams: ConnectionParams? get() = currentSessionParams

  companion object {
    val instance: SshAgentForwardingSettings = SshAgentForwardingSettings()
  }
}
