package com.jetbrains.thinclient.start

import com.intellij.ide.BrowserUtil
import com.intellij.ide.connection.BrowserTarget
import com.intellij.ide.connection.ComponentHost
import com.intellij.ide.connection.SessionFactory
import com.intellij.ide.remote.AssetContext
import com.intellij.ide.remote.AssetsProvider
import com.intellij.ide.remote.ClientContext
import com.intellij.ide.remote.SessionContext
import com.intellij.ide.remote.consent.ConsentContext
import com.intellij.ide.remote.context.HostContext
import com.intellij.ide.remote.pages.PageContext
import com.intellij.ide.remote.session.ConnectionInfo
import com.intellij.ide.remote.session.ConnectionOwner
import com.intellij.ide.remote.session.RemoteLinksPanel
import com.intellij.ide.remote.session.RemoteSession
import com.intellij.ide.remote.session.SurveyController
import com.intellij.ide.remote.session.SurveyEntry
import com.intellij.ide.remote.session.SurveyItem
import com.intellij.ide.remote.status.UserContext
import com.intellij.openapi.application.ex.ApplicationInfoEx
import com.intellij.util.concurrency.AppExecutorUtil
import java.net.URI
import java.util.function.Consumer
import com.intellij.ide.remote.client.ClientContext as UserSide
import com.intellij.ide.remote.connection.ConnectionOwner as ViewOwner

private const val KEY = 0x2a3b4c5d6e7fL
private const val PACKAGE = "com.intellij.ide.remote.session"

/** The remote session's page models, created as their owners would, with what they give back or where they stop. */
internal object RemoteSessionJoins {
  private val executor = AppExecutorUtil.getAppExecutorService()
  private val target = object : BrowserTarget {}
  private val assets = object : AssetContext {}
  private val host = object : ConnectionOwner {}

  /** The connect page's model for the session of a join link. */
  fun session(): Result<RemoteSession> = runCatching {
    RemoteSession(ClientContext(), assets, target, (KEY ushr 32).toInt(), object : UserContext {}, (KEY shl 32 ushr 48).toInt().toShort(),
      executor, (KEY shl 48 ushr 48).toInt().toShort(), ApplicationInfoEx(null, false), host)
  }

  /** The session view that the share-settings page shows. */
  fun sessionPanel(status: Consumer<Boolean>): Result<Any> = runCatching {
    construct("$PACKAGE.RemoteSessionPanel", ClientContext(), assets, target, object : ConsentContext {}, KEY, executor, object : SessionFactory {}, status,
      object : ViewOwner {})
  }

  fun linksPanel(): Result<RemoteLinksPanel> = runCatching {
    RemoteLinksPanel((KEY ushr 32).toInt(), ClientContext(), assets, target, object : PageContext {}, executor, host,
      (KEY shl 32 ushr 48).toInt().toShort(), (KEY shl 48 ushr 48).toInt().toShort())
  }

  /** The share-settings step. */
  fun sharedSettings(): Result<Any> = runCatching {
    construct("$PACKAGE.SharedSettingsPanel", KEY, ClientContext(), assets, target, object : ConsentContext {}, host)
  }

  /** The browser proxy of a connection, asked to show its link. */
  fun browserProxy(): Result<ConnectionInfo> = runCatching {
    (construct("$PACKAGE.RemoteBrowserProxy", ClientContext(), object : HostContext {}, target, HashMap<Any, Any>(), KEY) as ConnectionInfo).also { it.showLink(KEY) }
  }

  /** The survey page's model, driven by its callbacks. */
  fun survey(): Result<SurveyController> = runCatching {
    val survey = object : SurveyItem {}
    SurveyController(KEY, SessionContext(), object : AssetsProvider {}, target, object : UserSide {}, survey, listOf<SurveyEntry>(survey), executor).also {
      it.startSurvey().toCompletableFuture().join()
      it.promptForFeedback().toCompletableFuture().join()
      it.handleSurveyAnswer().toCompletableFuture().join()
    }
  }

  fun join(joinLink: URI) {
    println("joined: RemoteSession (connect page) for the session of $joinLink -> ${describe(session())}")
    println("joined: RemoteSessionPanel (session view) -> ${describe(sessionPanel { println("session view status: $it") })}")
    println("joined: RemoteLinksPanel (links page) -> ${describe(linksPanel())}")
    println("joined: SharedSettingsPanel (share-settings step) -> ${describe(sharedSettings())}")
    println("joined: RemoteBrowserProxy showing its link -> ${describe(browserProxy())}; the browser opened ${BrowserUtil.opened()}")
    println("joined: SurveyController driven by its callbacks -> ${describe(survey())}")
  }

  private fun describe(result: Result<*>): String = result.fold(
    { "created ${it?.javaClass?.simpleName}" },
    { "${stopped(it)} in ${stoppedIn(it)}" })
}
