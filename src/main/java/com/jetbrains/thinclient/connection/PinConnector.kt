/*
 * Drives the PIN attempts. Each attempt runs on the IO dispatcher through SendPinLambda, and the
 * loop stops at the first "OK" reply, when the attempts are used up, or when the lifetime ends.
 * State between suspensions lives in ConnectContinuation. The companion holds the handler updates
 * for notifying and sending, and builds a licence-server address from a certificate.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the PIN that the user types to the backend, a few attempts at most. */
class PinConnector {
  /**
   * Counts prompt activations done through this helper; only notifyPin increments it.
   */
  @Volatile
  var notified: Int = 0
    private set

  suspend fun connect(lifetime: Lifetime, handler: ActivatableHandler, timeoutMs: Long, forced: Boolean, attempts: Int): Boolean =
    suspendCoroutineUninterceptedOrReturn { connect(lifetime, handler, timeoutMs, forced, attempts, it) } as Boolean

  // The body of connect; its state between suspensions is kept in ConnectContinuation.
  @Suppress("UNCHECKED_CAST")
  fun connect(lifetime: Lifetime?, handler: ActivatableHandler?, timeoutMs: Long?, forced: Boolean?, attempts: Int?,
              continuation: Continuation<Any?>): Any? {
    // The sign bit marks a resumption: clearing it restores the saved resumeState. Otherwise fresh
    // state stores the arguments, with forced turned into phase 1 or 0.
    val state = if (continuation is ConnectContinuation && continuation.resumeState and Int.MIN_VALUE != 0) {
      continuation.also { it.resumeState -= Int.MIN_VALUE }
    } else {
      ConnectContinuation(this, continuation).also {
        it.lifetime = lifetime; it.pinHandler = handler; it.deadline = timeoutMs!!; it.phase = if (forced!!) 1 else 0
        it.retries = attempts
      }
    }
    val pinHandler = state.pinHandler as ActivatableHandler
    // Resumed after a send that suspended: any failure is rethrown, OK ends with true, and any
    // other reply counts as a used attempt.
    if (state.resumeState == 1) {
      (state.input as Result<Any?>).getOrThrow()
      if (pinHandler.reply == "OK") return true
      state.attempt++
    }
    // Example: attempts=3, forced=false and nothing typed gives TIMEOUT three times; attempt
    // reaches 3 and the method returns false.
    while (state.attempt < state.retries as Int && (state.lifetime as Lifetime).isAlive) {
      // Set before each send, so a suspended send resumes into the check above.
      state.resumeState = 1
      val send = SendPinLambda(pinHandler, state.deadline, state.phase == 1, null) as suspend CoroutineScope.() -> Unit
      val sent = (suspend { withContext(Dispatchers.IO, send) }).startCoroutineUninterceptedOrReturn(state as Continuation<Unit>)
      if (sent === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
      if (pinHandler.reply == "OK") return true
      state.attempt++
    }
    // Giving up deactivates the prompt; the link stays open for the caller to close.
    pinHandler.active = false
    return false
  }

  companion object {
    /** The address of the licence server that the backend, known by its certificate, serves to this machine. */
    fun createFlsUrl(pem: String, certHash: String): String {
      // SHA-256 of the PEM text, encoded as unpadded URL-safe Base64: the 32-byte digest becomes a
      // 43-character host part.
      val certificate = java.util.Base64.getUrlEncoder().withoutPadding()
        .encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest(pem.toByteArray()))
      return "fls://$certificate/$certHash"
    }

    fun notifyPin(helper: PinConnector, handler: ActivatableHandler, connector: FrontendConnector) {
      // The link is stored before active is set, so any code that sees the prompt active finds the
      // link that sendPin's !! needs.
      handler.link = connector.link
      handler.active = true
      helper.notified++
    }

    fun sendPin(helper: PinConnector, handler: ActivatableHandler, timeout: Long, forced: Boolean) {
      // Blocks the calling thread for up to timeout ms; null means nothing was typed in time.
      val typed = handler.typedPins.poll(timeout, java.util.concurrent.TimeUnit.MILLISECONDS)
      // Stores the backend's reply line, or TIMEOUT when nothing was typed and the send is not
      // forced; the connect loop tests only for "OK".
      handler.reply = when {
        typed != null -> handler.link!!.request("PIN $typed")
        forced -> handler.link!!.request("PIN ")
        else -> "TIMEOUT"
      }
    }
  }
}
