/*
 * Checks that account reading, bean mapping, certificate-chain checking and key handling, each
 * reached through MiscJoins, fail with a LinkageError traced to the named class's initialisation.
 */
package com.jetbrains.thinclient.start

import org.junit.jupiter.api.Test

class MiscJoinsTest {
  @Test
  fun `the account reader on the account stand-in stops at class init on its emptied string table`() {
    assertStopsAtClassInit(MiscJoins.accountInfo(), "com.intellij.jba.JbaAccountReader")
  }

  @Test
  fun `mapping a bean to XML, printing it and reading a config section stop at class init`() {
    // Each call has its own assertion, so all three calls must fail, each at its own class.
    assertStopsAtClassInit(MiscJoins.toXml(SampleLicence()), "com.jetbrains.beans.XmlReflectionMapper")
    assertStopsAtClassInit(MiscJoins.describe(SampleLicence()), "com.jetbrains.beans.BeanStringifier")
    assertStopsAtClassInit(MiscJoins.configSection("<section><title>t</title></section>"), "com.jetbrains.beans.ConfigSection")
  }

  @Test
  fun `the generated certificate chain is not checked, the validator stops at class init`() {
    // One chain object supplies both arguments: the whole chain and its leaf.
    val chain = CertificateChain()
    assertStopsAtClassInit(MiscJoins.checkChain(chain, chain.leaf), "com.jetbrains.certchain.CertificateChainValidator")
  }

  @Test
  fun `the generated key is not checked nor its bytes encoded, both stop at class init`() {
    val key = rsaKeyPair()
    assertStopsAtClassInit(MiscJoins.checkKey(key), "com.jetbrains.crypto.keys.KeyGenerator")
    assertStopsAtClassInit(MiscJoins.encodeKey(key), "com.jetbrains.codeWithMe.protocol.codec.ByteKey")
  }
}
