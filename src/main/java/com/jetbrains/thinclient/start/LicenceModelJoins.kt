package com.jetbrains.thinclient.start

import com.intellij.ide.w.E.p9
import com.intellij.ide.w.E.w
import com.intellij.ide.w.k
import com.intellij.ide.w.w.T
import com.intellij.ide.w.w.t
import com.jetbrains.ls.client.LicenseServerClient
import com.jetbrains.ls.responses.AbstractResponse
import java.util.Date

private const val KEY = 0x2a3b4c5d6e7fL

/** The licence model: a licence key read and checked, a licence-server refusal, the licensing statistics, the licence UI helpers. */
internal object LicenceModelJoins {
  /** Reads a licence key into a licence, which checks it (dates, product code, licensee); no valid key exists. */
  fun licence(keyText: String): Result<p9> =
    runCatching { p9(keyText, System.getProperty("user.name"), KEY, Date(), Date()) }

  /** The licence server's answer to a ticket request; the stand-in always refuses. */
  fun refusal(): AbstractResponse = LicenseServerClient("http://localhost").obtainTicket("CWMR", "host")

  /** Turns a licence-server refusal into a licensing error with its code. */
  fun licensingError(response: AbstractResponse): Result<k> = runCatching {
    w.p((KEY ushr 32).toInt(), response.message.orEmpty(), (KEY shl 32 ushr 48).toShort(), response, (KEY shl 48 ushr 48).toShort())
  }

  /** The licensing statistics logger (its constructor is package-private, as for its owner in the licensing service), logging one event. */
  fun statistics(): Result<Any> = runCatching {
    val logger = construct("com.intellij.ide.w.S.E")
    (logger as com.intellij.ide.w.S.E).logRecord(KEY)
    logger
  }

  /** Opens the licence dialog for a licensing context. */
  fun licenceDialog(context: t): Result<Unit> = runCatching { T.p(context, KEY) }

  fun join() {
    println("joined: licence key read into p9 -> ${describe(licence("no-valid-key"))}")
    val response = refusal()
    println("joined: LicenseServerClient refusal (${response.javaClass.simpleName}) -> licensing error through w.p -> ${describe(licensingError(response))}")
    println("joined: licensing statistics S.E -> ${describe(statistics())}")
    println("joined: licence dialog through T.p (licensing context t) -> ${describe(licenceDialog(t()))}")
  }

  private fun describe(result: Result<*>): String = result.fold(
    { "created ${it?.javaClass?.simpleName}" },
    { stopped(it) })
}
