/*
 * Runs IsolatedSshAgentConnector against the OpenSSH tools in /usr/bin. Keys are generated with
 * ssh-keygen into a temporary directory, added to the connector and read back through an
 * AgentProxy. The AskPassSupport lambda answers every passphrase prompt with the given value, or
 * with null to refuse.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assumptions.assumeTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import java.io.IOException

class IsolatedSshAgentConnectorTest {
  @TempDir
  lateinit var dir: File

  @BeforeEach
  fun needsOpenSsh() = assumeTrue(File("/usr/bin/ssh-agent").canExecute() && File("/usr/bin/ssh-keygen").canExecute())

  private fun key(name: String, passphrase: String) = File(dir, name).also {
    // Generates an ed25519 key quietly, with the name as its comment. An empty passphrase gives an
    // unencrypted key, and ssh-keygen must exit with 0.
    assertEquals(0, ProcessBuilder("ssh-keygen", "-q", "-t", "ed25519", "-N", passphrase, "-C", name, "-f", it.path).start().waitFor())
  }

  private fun connector(passphrase: String?) =
    IsolatedSshAgentConnector.createConnector(IsolatedSshAgentConnector.AskPassSupport { passphrase }) { File("/usr/bin") }

  @Test
  fun `the added key answers identity and sign requests`() {
    val connector = connector(null)
    connector.addSshKey(key("plain", ""))
    val identity = AgentProxy(connector).identities.single()
    assertEquals("plain", String(identity.comment))
    // Signs with the identity's public key blob. A SuccessSignRequestResult shows the agent holds
    // the matching private key.
    val result = SshAgentConnectionOverProxy(AgentProxy(connector)).sign(SignRequestArg(null, identity.blob, "data".toByteArray()))
    assertInstanceOf(SuccessSignRequestResult::class.java, result)
  }

  @Test
  fun `an encrypted key is added with the asked passphrase and cleared again`() {
    val connector = connector("secret")
    connector.addSshKey(key("encrypted", "secret"))
    assertEquals(1, AgentProxy(connector).identities.size)
    // clearKeys removes every identity, so the agent then reports none.
    connector.clearKeys()
    assertEquals(0, AgentProxy(connector).identities.size)
  }

  @Test
  fun `a wrong or refused passphrase fails`() {
    val key = key("encrypted", "secret")
    assertThrows(IOException::class.java) { connector("wrong").addSshKey(key) }
    // A null passphrase counts as a refusal and fails with an IOException, just like a wrong one.
    assertThrows(IOException::class.java) { connector(null).addSshKey(key) }
  }
}
