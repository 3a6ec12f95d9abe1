package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.application
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import com.jcraft.jsch.agentproxy.connector.SSHAgentConnector
import com.jcraft.jsch.agentproxy.usocket.JNAUSocketFactory
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.file.Files
import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.swing.JOptionPane
import javax.swing.JPasswordField

/** An ssh-agent of its own, started on first use, that holds only the keys added to it. */
internal class IsolatedSshAgentConnector private constructor(
  private val askPassSupport: AskPassSupport,
  private val binariesDirectory: () -> File,
) : Connector {
  private val socket: File by lazy { startAgent() }
  private val agent: Connector by lazy { SSHAgentConnector(JNAUSocketFactory(), socket.path) }

  override fun getName(): String = "isolated ssh-agent"

  override fun isAvailable(): Boolean = true

  override fun query(buffer: Buffer) = agent.query(buffer)

  fun clearKeys() {
    AgentProxy(this).removeAllIdentities()
  }

  fun addSshKey(keyFile: File) {
    val command = ProcessBuilder(binary("ssh-add"), keyFile.path).redirectErrorStream(true)
      .redirectInput(ProcessBuilder.Redirect.from(File(if (File.separatorChar == '\\') "NUL" else "/dev/null")))
    command.environment()["SSH_AUTH_SOCK"] = socket.path
    if (isEncrypted(keyFile)) {
      val passphrase = askPassSupport.askPassphrase(keyFile) ?: throw IOException("No passphrase given for $keyFile")
      command.environment().putAll(askPassSupport.environment(passphrase))
    }
    val process = command.start()
    val output = process.inputStream.bufferedReader().readText()
    if (process.waitFor() != 0) throw IOException("ssh-add failed: $output")
  }

  private fun binary(name: String): String = File(binariesDirectory(), name).path

  private fun startAgent(): File {
    val socket = File(Files.createTempDirectory("ssh-agent").toFile(), "agent.sock")
    val process = ProcessBuilder(binary("ssh-agent"), "-D", "-a", socket.path)
      .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
    val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
    while (!socket.exists()) {
      if (!process.isAlive || System.nanoTime() > deadline) throw IOException("ssh-agent did not start")
      Thread.sleep(20)
    }
    return socket
  }

  /** Asks the user for a key's passphrase and hands it to ssh-add through an askpass script. */
  class AskPassSupport(private val ask: (File) -> String?) {
    private val script: File by lazy {
      val windows = File.separatorChar == '\\'
      File.createTempFile("askpass", if (windows) ".cmd" else ".sh").apply {
        // answers once: ssh-add asks again after a wrong passphrase, and gives up on an empty answer
        writeText(if (windows) "@if exist \"%$ONCE_ENV%\" (del \"%$ONCE_ENV%\" & echo %$PASSPHRASE_ENV%) else echo.\r\n"
                  else "#!/bin/sh\nrm \"\$$ONCE_ENV\" 2>/dev/null && printf '%s\\n' \"\$$PASSPHRASE_ENV\" || echo\n")
        setExecutable(true, true)
        deleteOnExit()
      }
    }

    fun askPassphrase(keyFile: File): String? = ask(keyFile)

    fun environment(passphrase: String): Map<String, String> =
      mapOf("SSH_ASKPASS" to script.path, "SSH_ASKPASS_REQUIRE" to "force", "DISPLAY" to (System.getenv("DISPLAY") ?: ":0"),
            PASSPHRASE_ENV to passphrase, ONCE_ENV to File.createTempFile("askpass", ".once").path)
  }

  companion object {
    private const val PASSPHRASE_ENV = "IJ_SSH_ASKPASS_PASSPHRASE"
    private const val ONCE_ENV = "IJ_SSH_ASKPASS_ONCE"

    fun createIdeaAskPassSupport(): AskPassSupport = AskPassSupport { keyFile ->
      var passphrase: String? = null
      application.invokeAndWait {
        val field = JPasswordField(24)
        val answer = JOptionPane.showConfirmDialog(null, arrayOf("Passphrase for $keyFile:", field), "SSH Key Passphrase",
                                                   JOptionPane.OK_CANCEL_OPTION)
        if (answer == JOptionPane.OK_OPTION) passphrase = String(field.password)
      }
      passphrase
    }

    fun createConnector(askPassSupport: AskPassSupport, binariesDirectory: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector(askPassSupport, binariesDirectory)

    /** PEM keys say ENCRYPTED; OpenSSH keys name their cipher right after the magic "openssh-key-v1\0". */
    private fun isEncrypted(keyFile: File): Boolean {
      val text = keyFile.readText()
      if ("ENCRYPTED" in text) return true
      val body = text.substringAfter("-----BEGIN OPENSSH PRIVATE KEY-----", "").substringBefore("-----END")
      if (body.isBlank()) return false
      val bytes = ByteBuffer.wrap(Base64.getMimeDecoder().decode(body.trim()))
      bytes.position(15)
      val cipher = ByteArray(bytes.int).also { bytes.get(it) }
      return String(cipher) != "none"
    }
  }
}
