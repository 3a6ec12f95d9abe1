package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.openapi.ui.DialogWrapper
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope
import java.awt.GridLayout
import javax.swing.ButtonGroup
import javax.swing.JCheckBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JRadioButton
import javax.swing.JTextField

/** Asks the user whether a backend process may use an SSH agent: the local one, or one holding a chosen key file. */
internal class SshAuthRequestDialog(
  coroutineScope: CoroutineScope,
  private val state: AuthDialogState,
  private val requesterProcess: SshRequesterProcessInfo,
) : DialogWrapper(true) {
  private val localAgent = JRadioButton("Use the local SSH agent", state.connectionParams.forwardingType == ForwardingType.LocalAgent)
  private val specifiedKey = JRadioButton("Use the key file:", state.connectionParams.forwardingType == ForwardingType.SpecifiedKey)
  private val keyPath = JTextField(state.connectionParams.filePath ?: state.connectionParams.autodetectedKeyPath.orEmpty(), 30)
  private val forSession = JCheckBox("Allow for the rest of this session", state.accessType == ProvideAccessType.AllowForSession)

  init {
    setTitle("SSH Agent Request")
    ButtonGroup().apply { add(localAgent); add(specifiedKey) }
    init()
  }

  override fun createCenterPanel(): JComponent = JPanel(GridLayout(0, 1)).apply {
    add(JLabel("A process on the remote host asks for SSH authentication: ${requesterProcess.commandLine}"))
    add(localAgent)
    add(specifiedKey)
    add(keyPath)
    add(forSession)
  }

  fun applyChangesToState() {
    state.connectionParams = ConnectionParams(if (specifiedKey.isSelected) ForwardingType.SpecifiedKey else ForwardingType.LocalAgent,
                                              keyPath.text)
    state.accessType = if (forSession.isSelected) ProvideAccessType.AllowForSession else ProvideAccessType.AllowForThisRequest
  }
}
