package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.text.nullize
import java.io.File

internal enum class ForwardingType { LocalAgent, SpecifiedKey }

internal enum class ProvideAccessType { AllowForSession, AllowForThisRequest }

/** How the backend's agent requests are answered: by the local agent, or by an isolated agent holding one key file. */
internal data class ConnectionParams(val forwardingType: ForwardingType = ForwardingType.LocalAgent, val filePath: String? = null) {
  /** The first default key of the user's ~/.ssh that exists. */
  val autodetectedKeyPath: String?
    get() = listOf("id_ed25519", "id_ecdsa", "id_rsa")
      .map { File(System.getProperty("user.home"), ".ssh/$it") }
      .firstOrNull { it.isFile }?.path

  val resolvedKeyPath: String
    get() = filePath.nullize(true) ?: autodetectedKeyPath ?: throw IllegalStateException("No SSH key file given or found in ~/.ssh")
}
