package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.messages.Topic
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings

internal interface SshAgentForwardingSettingsListener {
  fun settingsChanged(settings: SshAgentForwardingSettings)

  companion object {
    val TOPIC = Topic("SSH agent forwarding settings", SshAgentForwardingSettingsListener::class.java)
  }
}
