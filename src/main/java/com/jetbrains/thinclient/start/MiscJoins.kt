package com.jetbrains.thinclient.start

import com.intellij.ide.connection.Channel
import com.intellij.jba.JbaAccountReader
import com.intellij.ui.JBAccountInfoService
import com.jetbrains.beans.BeanStringifier
import com.jetbrains.beans.ConfigSection
import com.jetbrains.beans.PropertyFilter
import com.jetbrains.beans.XmlReflectionMapper
import com.jetbrains.certchain.CertificateChainValidator
import com.jetbrains.codeWithMe.protocol.codec.ByteArrayKey
import com.jetbrains.crypto.keys.KeyGenerator
import com.jetbrains.license.core.TrustProvider
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPrivateCrtKey
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.xml.parsers.DocumentBuilderFactory

private const val KEY = 0x2a3b4c5d6e7fL

/** A bean of the kind that the XML mapper writes and reads. */
class SampleLicence {
  var product: String = "demo"
  var seats: Int = 5
}

/** A root, an intermediate and a leaf certificate made here with java.security, and a leaf that the intermediate did not sign. */
internal class CertificateChain {
  private val rootKey = rsaKeyPair()
  private val intermediateKey = rsaKeyPair()
  private val leafKey = rsaKeyPair()
  val root = certificate("Root", rootKey, "Root", rootKey.private, true)
  val intermediate = certificate("Intermediate", intermediateKey, "Root", rootKey.private, true)
  val leaf = certificate("Leaf", leafKey, "Intermediate", intermediateKey.private, false)
  val brokenLeaf = certificate("Leaf", leafKey, "Intermediate", leafKey.private, false)

  private fun certificate(subject: String, key: KeyPair, issuer: String, signer: PrivateKey, ca: Boolean): X509Certificate {
    val now = Instant.now()
    val basicConstraints = seq(der(0x06, bytes(0x55, 0x1d, 0x13)), der(0x01, bytes(0xff)), der(0x04, seq(der(0x01, bytes(0xff)))))
    val tbs = seq(der(0xa0, der(0x02, bytes(2))), der(0x02, BigInteger.valueOf(now.toEpochMilli()).toByteArray()), SHA256_WITH_RSA,
                  name(issuer), seq(time(now.minus(1, ChronoUnit.HOURS)), time(now.plus(1, ChronoUnit.DAYS))), name(subject),
                  key.public.encoded, if (ca) der(0xa3, seq(basicConstraints)) else ByteArray(0))
    val signature = Signature.getInstance("SHA256withRSA").run { initSign(signer); update(tbs); sign() }
    val encoded = seq(tbs, SHA256_WITH_RSA, der(0x03, bytes(0) + signature))
    return CertificateFactory.getInstance("X.509").generateCertificate(encoded.inputStream()) as X509Certificate
  }

  private fun name(commonName: String) = seq(der(0x31, seq(der(0x06, bytes(0x55, 0x04, 0x03)), der(0x0c, commonName.toByteArray()))))

  private fun time(instant: Instant) = der(0x17, UTC_TIME.format(instant).toByteArray())

  private companion object {
    val UTC_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyMMddHHmmss'Z'").withZone(ZoneOffset.UTC)
    val SHA256_WITH_RSA = seq(der(0x06, bytes(0x2a, 0x86, 0x48, 0x86, 0xf7, 0x0d, 0x01, 0x01, 0x0b)), der(0x05))

    fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    fun seq(vararg parts: ByteArray) = der(0x30, *parts)

    fun der(tag: Int, vararg parts: ByteArray): ByteArray {
      val body = parts.fold(ByteArray(0)) { all, part -> all + part }
      val length = when {
        body.size < 0x80 -> bytes(body.size)
        body.size < 0x100 -> bytes(0x81, body.size)
        else -> bytes(0x82, body.size shr 8, body.size and 0xff)
      }
      return bytes(tag) + length + body
    }
  }
}

internal fun rsaKeyPair(): KeyPair = KeyPairGenerator.getInstance("RSA").run { initialize(2048); generateKeyPair() }

/** The account reader, the bean/XML mapper, the certificate chain check and the key check and codec, on input made here. */
internal object MiscJoins {
  /** The account reader on the account stand-in's data: it has no signed-in user, so there is no session to read. */
  fun accountInfo(): Result<JBAccountInfoService.JBAData?> = runCatching {
    val session: Channel? = JBAccountInfoService.getInstance().idToken?.let { object : Channel {} }
    JbaAccountReader.readAccountInfo(KEY, session)
  }

  fun toXml(bean: Any): Result<String> = runCatching { XmlReflectionMapper.toXmlString(KEY, bean, PropertyFilter { true }) }

  fun fromXml(xml: String): Result<Any> = runCatching { XmlReflectionMapper.parseXmlObject(xml, KEY, SampleLicence::class.java.packageName) }

  fun describe(bean: Any): Result<String> = runCatching { BeanStringifier.describe(bean, KEY) }

  fun configSection(xml: String): Result<ConfigSection> = runCatching {
    val document = DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder().parse(xml.byteInputStream())
    ConfigSection.parseSection(KEY, document.documentElement.childNodes)
  }

  fun checkChain(chain: CertificateChain, leaf: X509Certificate): Result<Any> = runCatching {
    CertificateChainValidator(TrustProvider(chain.root.encoded, ByteArray(0))).validateCertPath(leaf.encoded, KEY, listOf(chain.intermediate.encoded), false)
  }

  /** The key check on a prime factor of a generated RSA key. */
  fun checkKey(key: KeyPair): Result<Any> = runCatching {
    KeyGenerator.generateKeyPair((key.private as RSAPrivateCrtKey).primeP, (KEY ushr 32).toInt(), SecureRandom(), (KEY shr 16).toShort(), KEY.toShort(), 20)
  }

  /** The generated public key's bytes (no unused bits) as a byte key, written in hex. */
  fun encodeKey(key: KeyPair): Result<String> = runCatching {
    ByteArrayKey(KEY, byteArrayOf(0) + key.public.encoded, true).toHexString((KEY ushr 32).toInt(), (KEY shr 16).toShort(), KEY.toShort())
  }

  fun join() {
    println("joined: JbaAccountReader on the account stand-in (no signed-in user) -> ${describeResult(accountInfo()) { "account $it" }}")
    val licence = SampleLicence()
    val xml = toXml(licence)
    println("joined: XmlReflectionMapper, ${licence.product}/${licence.seats} to XML -> ${describeResult(xml) { it }}")
    val sample = xml.getOrDefault("<SampleLicence><product>demo</product><seats>5</seats></SampleLicence>")
    println("joined: XmlReflectionMapper, back from $sample -> ${describeResult(fromXml(sample)) { it.javaClass.simpleName }}")
    println("joined: BeanStringifier on the licence bean -> ${describeResult(describe(licence)) { it }}")
    val section = "<section><title>Account</title><path>account</path><owner>demo</owner><label>Account</label></section>"
    println("joined: ConfigSection from a parsed section -> ${describeResult(configSection(section)) { "section" }}")
    val chain = CertificateChain()
    println("joined: CertificateChainValidator, chain ${chain.leaf.subjectX500Principal} <- ${chain.intermediate.subjectX500Principal} <- ${chain.root.subjectX500Principal} -> ${describeResult(checkChain(chain, chain.leaf)) { "valid" }}")
    println("joined: CertificateChainValidator, leaf not signed by its issuer -> ${describeResult(checkChain(chain, chain.brokenLeaf)) { "valid" }}")
    val key = rsaKeyPair()
    println("joined: KeyGenerator on a prime of a generated RSA key -> ${describeResult(checkKey(key)) { it.javaClass.simpleName }}")
    println("joined: ByteKey over the generated public key (${key.public.encoded.size} bytes) -> ${describeResult(encodeKey(key)) { it }}")
  }

  private fun <T> describeResult(result: Result<T>, value: (T) -> String): String = result.fold(
    { value(it) },
    { stopped(it) })
}
