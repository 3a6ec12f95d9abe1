package com.jetbrains.thinclient.start

import com.intellij.ide.connection.BrowserTarget
import com.intellij.ide.connection.Channel
import com.intellij.ide.connection.SessionState
import com.intellij.ide.consent.Context
import com.intellij.ide.consent.RemoteProperty
import com.intellij.ide.consent.RemoteSessionProxy
import com.intellij.ide.consent.WelcomeConsentPanel
import com.intellij.ide.license.ClientFactory
import com.intellij.ide.license.ReplyResult
import com.intellij.ide.license.ServiceLocator
import com.intellij.ide.remote.session.ConnectionInfo
import com.intellij.openapi.ui.DialogWrapper
import java.awt.Container

private const val KEY = 0x1f2e3d4c5b6aL

/** The connection dialogs and the consent page, built headless (never shown), with what they hold or where they stop. */
internal object ConsentJoins {
  /** The connecting dialog that a connection attempt's controller opens; it is package-private and has no owner here. */
  fun connectingDialog(): Result<DialogWrapper> = runCatching { construct("com.intellij.ide.connection.ConnectionDialog", KEY, SessionState()) as DialogWrapper }

  /** The input dialog with its consent check box for a connection to a target. */
  fun inputDialog(): Result<DialogWrapper> = runCatching {
    construct("com.intellij.ide.connection.ConnectionDialog2", object : ConnectionInfo {}, object : BrowserTarget {}, KEY) as DialogWrapper
  }

  /** The consent session. */
  fun sessionProxy(): Result<RemoteSessionProxy> = runCatching { RemoteSessionProxy(object : ServiceLocator {}, object : ClientFactory {}) }

  /** The consent property that the session creates for the reply to its request. */
  fun property(session: RemoteSessionProxy?): Result<RemoteProperty> =
    runCatching { RemoteProperty(session, object : ReplyResult<Channel> {}, true, "consent", KEY) }

  /** The welcome page over the consent session. */
  fun welcomePage(session: Result<RemoteSessionProxy>): Result<WelcomeConsentPanel> =
    session.mapCatching { WelcomeConsentPanel(it, {}, KEY, Context(), "Welcome") }

  fun join() {
    println("joined: ConnectionDialog (connecting, SessionState) -> ${describe(connectingDialog()) { it.contentPanel }}")
    println("joined: ConnectionDialog2 (input and consent) -> ${describe(inputDialog()) { it.contentPanel }}")
    val session = sessionProxy()
    println("joined: RemoteSessionProxy (consent session) -> ${describe(session) { null }}")
    println("joined: RemoteProperty of the consent session -> ${describe(property(session.getOrNull())) { null }}")
    println("joined: WelcomeConsentPanel over the consent session (RemoteSessionProxy) -> ${describe(welcomePage(session)) { it }}")
  }

  private fun <T> describe(result: Result<T>, content: (T) -> Container?): String = result.fold(
    { built -> content(built)?.let { "built, holds ${it.components.map { c -> c.javaClass.simpleName }}" } ?: "created" },
    { stopped(it) })
}
