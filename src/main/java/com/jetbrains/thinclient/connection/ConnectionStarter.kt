/*
 * Joins a backend through a hand-written suspending state machine. The saved step in
 * PinSubmitContinuation's resumeFlags is 0 at start, 1 after the greeting, and 2 after the PIN
 * exchange. The greeting runs on the IO dispatcher and yields either an event or an open link
 * waiting for a PIN. A waiting link is passed to FrontendConnector, which runs the PIN prompt. An
 * accepted link ends in joined, which records the link and blocks while the session runs.
 */
package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.w.P
import com.intellij.platform.split.connection.w.S
import com.intellij.platform.split.connection.w.o
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.connection.session.BuildMismatch
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.p.pagewrite.ClientServices
import com.jetbrains.thinclient.session.ClientSession2
import com.jetbrains.thinclient.session.Connected
import com.jetbrains.thinclient.session.ConnectionLost
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Starts a connection for a join link: greets the backend and answers with what came of it:
 * [Connected], [ConnectionLost], [BuildMismatch], or the session to run ([ClientSession2]).
 */
object ConnectionStarter {
  /**
   * Build id sent in every HELLO greeting, here and in ConnectionServices.connect; a reply "BUILD
   * x" becomes BuildMismatch(LOCAL_BUILD, x).
   */
  const val LOCAL_BUILD = "TC-243.1"

  /**
   * Suspending entry point: hands the caller's continuation to the overload below, which either
   * returns a result directly or returns COROUTINE_SUSPENDED and resumes the caller later; a null
   * result throws.
   */
  @JvmName("connectTo")
  suspend fun connect(flow: ConnectionFlowArguments): Any =
    suspendCoroutineUninterceptedOrReturn { connect(flow, it) }!!

  // The body of connect; its state between suspensions is kept in PinSubmitContinuation.
  @Suppress("UNCHECKED_CAST")
  fun connect(flow: ConnectionFlowArguments?, continuation: Continuation<Any?>): Any? {
    // A PinSubmitContinuation whose sign bit is set is treated as a resumption: clearing that bit
    // restores the saved step. Any other continuation starts fresh state that holds the flow
    // arguments.
    val state = if (continuation is PinSubmitContinuation && continuation.resumeFlags and Int.MIN_VALUE != 0) {
      continuation.also { it.resumeFlags -= Int.MIN_VALUE }
    } else {
      PinSubmitContinuation(this, continuation).also { it.owner = flow }
    }
    val args = state.owner as ConnectionFlowArguments
    var value: Any?
    when (state.resumeFlags) {
      // First run: step 1 is recorded before greet starts, so a resumption continues after the
      // greeting instead of greeting again.
      0 -> {
        state.resumeFlags = 1
        value = (suspend { withContext(Dispatchers.IO) { greet(args) } }).startCoroutineUninterceptedOrReturn(state)
        if (value === COROUTINE_SUSPENDED) return value
      }
      else -> value = try {
        (state.result as Result<Any?>).getOrThrow()
      }
      catch (e: IOException) {
        // On resumption the saved Result is unwrapped. An IOException raised after the PIN step
        // closes the prompt's link before it is rethrown.
        if (state.resumeFlags == 2) ClientServices.current().pinHandler.link?.close()
        throw e
      }
    }
    // Step 1 with a BackendLink means greet received "PIN"; every other greeting result falls
    // through and is returned unchanged at the end.
    if (state.resumeFlags == 1 && value is BackendLink) {
      // The backend asks for a PIN: the user submits it through the PIN prompt
      state.resumeFlags = 2
      state.owner = args
      // The connector receives the PIN prompt handler and a coroutine scope taken from
      // S.r.p().p().
      val connector = FrontendConnector(value, ClientServices.current().pinHandler, S.r.p().p())
      // Lifetime.Eternal never ends, so only the attempt count and the per-attempt timeout bound
      // the PIN exchange.
      value = FrontendConnector.connect(connector, Lifetime.Eternal, state)
      if (value === COROUTINE_SUSPENDED) return value
    }
    // After the PIN step, a true result means the backend answered OK to a PIN; false means
    // attempts ran out, which closes the link and reports ConnectionLost with no cause.
    if (state.resumeFlags == 2) {
      // The !! relies on notifyPin having already stored the link in the handler.
      val link = ClientServices.current().pinHandler.link!!
      if (value != true) {
        link.close()
        return ConnectionLost(args.uri, null)
      }
      return joined(args, link)
    }
    return value
  }

  // Greets the backend: an event when that decides, else the link that waits for a PIN
  private fun greet(args: ConnectionFlowArguments): Any {
    val services = ClientServices.current()
    // Already connected to this URI: reports Connected without opening a second link.
    if (services.splitConnection().p() == args.uri) return Connected(args.uri)
    val link = try {
      BackendLink(args.uri)
    }
    catch (e: IOException) {
      // Socket failures become a ConnectionLost event rather than an exception.
      return ConnectionLost(args.uri, e)
    }
    val reply = try {
      link.request("HELLO ${args.userName} $LOCAL_BUILD")
    }
    catch (e: IOException) {
      // The fresh link has no other owner yet, so it is closed here before the failure is
      // reported.
      link.close()
      return ConnectionLost(args.uri, e)
    }
    // Reply mapping: "OK" joins at once, "PIN" hands the open link to connect's PIN step, "BUILD
    // x" is a build mismatch, and anything else is a lost connection with the reply as its cause.
    // Only the first two keep the link open.
    return when {
      reply == "OK" -> joined(args, link)
      reply == "PIN" -> link
      reply.startsWith("BUILD ") -> BuildMismatch(LOCAL_BUILD, reply.removePrefix("BUILD ")).also { link.close() }
      else -> ConnectionLost(args.uri, IOException(reply)).also { link.close() }
    }
  }

  private fun joined(args: ConnectionFlowArguments, link: BackendLink): Any {
    ClientServices.current().splitConnection().link = link
    // A fresh LifetimeDefinition scopes the session, and the user name serves as both the
    // connector name and the ClientId.
    val config = ClientConfig(LifetimeDefinition(), P(args.userName, ClientId(args.userName)), o(args.uri), ProtocolPingTracker())
    // The session runs until cancelled, licensed by the session launcher
    return runBlocking {
      // runBlocking holds the current thread until SessionLauncher.connect returns: an IO thread
      // when called from greet, or whichever thread resumed the PIN step.
      SessionLauncher.connect(config) {
        ClientSession2(args.userName, args.uri).connect(MutableStateFlow(ConnectionInfo(args.uri)), args.userName)
      }
    }
  }
}
