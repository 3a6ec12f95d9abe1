/*
 * Runs the PIN step for a backend that asked for one. It first launches the notification coroutine
 * in the connector's scope, then hands the timed attempts to the shared PinConnector, returning
 * whether a PIN was accepted. State between suspensions lives in ResumeRetryContinuation.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Joins a frontend over a link whose backend asks for a PIN: tells the user, then lets them submit it. */
class FrontendConnector(val link: BackendLink, private val handler: ActivatableHandler, private val scope: CoroutineScope) {
  /**
   * The overload returns either COROUTINE_SUSPENDED or PinConnector's Boolean; the resumed value
   * is cast the same way.
   */
  suspend fun connect(lifetime: Lifetime): Boolean =
    suspendCoroutineUninterceptedOrReturn { connect(this, lifetime, it) } as Boolean

  companion object {
    /**
     * One PinConnector is shared by all connectors, so its notified counter accumulates across
     * connections.
     */
    val sessionHelper = PinConnector()
    /**
     * Each attempt waits up to 30 s for a typed PIN, so three attempts with nothing typed end
     * after about 90 s.
     */
    private const val PIN_TIMEOUT_MS = 30_000L
    private const val PIN_ATTEMPTS = 3

    // The body of connect; its state between suspensions is kept in ResumeRetryContinuation.
    @Suppress("UNCHECKED_CAST")
    fun connect(connector: FrontendConnector, lifetime: Lifetime?, continuation: Continuation<Any?>): Any? {
      val state = if (continuation is ResumeRetryContinuation && continuation.resumeFlags and Int.MIN_VALUE != 0) {
        continuation.also { it.resumeFlags -= Int.MIN_VALUE }
      } else {
        ResumeRetryContinuation(connector, continuation).also { it.owner = connector; it.lifetime = lifetime }
      }
      // Step 1 means resumption after PinConnector suspended: its saved Result is the final
      // answer, and any failure is rethrown.
      if (state.step == 1) return (state.value as Result<Any?>).getOrThrow()
      val owner = state.owner as FrontendConnector
      // UNDISPATCHED runs the notification coroutine on this thread up to its first suspension
      // before the PIN attempts begin.
      owner.scope.launch(start = CoroutineStart.UNDISPATCHED, block = NotifyLambda(owner.handler, owner, null) as suspend CoroutineScope.() -> Unit)
      state.step = 1
      // forced=false: an attempt with nothing typed records TIMEOUT instead of sending an empty
      // PIN.
      return sessionHelper.connect(state.lifetime as Lifetime, owner.handler, PIN_TIMEOUT_MS, false, PIN_ATTEMPTS, state)
    }
  }
}
