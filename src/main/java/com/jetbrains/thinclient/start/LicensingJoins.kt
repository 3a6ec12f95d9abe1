package com.jetbrains.thinclient.start

import com.intellij.diagnostic.LoadingState
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.connection.Browser
import com.intellij.ide.connection.DialogPresenter
import com.intellij.ide.license.AssetContext
import com.intellij.ide.license.BaseTicketSession
import com.intellij.ide.license.ClassContext
import com.intellij.ide.license.ClientInfo
import com.intellij.ide.license.LicenseFeedbackTask
import com.intellij.ide.license.ModelBridge
import com.intellij.ide.license.ReflectiveJsonReader
import com.intellij.ide.license.connection.AppCallback
import com.intellij.ide.license.connection.ObfuscationFlags
import com.intellij.ide.remote.file.ItemKey
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Ref
import com.jetbrains.ls.client.LicenseServerClient
import java.io.File
import java.util.Date
import java.util.concurrent.CompletableFuture

private const val KEY = 0x2b4d6f8a1c3eL

/** The licensing part: its start-up subscription, the ticket exchange, the feedback task, the hardware id, the pages and the state tree. */
internal object LicensingJoins {
  /** Subscribes the licensing start-up with the application's message bus, then fires the app start; tells whether the callback ran. */
  fun lifecycle(): Result<Boolean> = runCatching {
    LoadingState.setCurrentState(LoadingState.APP_READY)
    var started = false
    try {
      ObfuscationFlags.subscribeLifecycle(KEY) { started = true }
    }
    finally {
      ApplicationManager.getApplication().messageBus.syncPublisher(AppLifecycleListener.TOPIC).appStarted()
    }
    started
  }

  /** The ticket exchange of a session against the licence server, run on the application as the licensing part runs it. */
  fun ticketExchange(session: BaseTicketSession, errorRef: Ref<Any?>, newLicenseRef: Ref<Any?>): Result<Unit> = runCatching {
    val exchange = construct("com.intellij.ide.license.LicenseTicketExchange", session, errorRef, false, SERVER_URL, newLicenseRef) as AppCallback
    ObfuscationFlags.invokeAppCallback(exchange, KEY)
  }

  /** The licence feedback task of a project, started as the platform starts a task. */
  fun feedbackTask(project: Project, dir: File): Result<Any?> = runCatching {
    val task = LicenseFeedbackTask(object : AssetContext {}, (KEY ushr 32).toInt(), (KEY shl 32 ushr 48).toShort(), Date(), 0, "licence", "feedback",
      listOf(), "feedback", CompletableFuture.completedFuture(project), { _, _ -> }, { _, _ -> }, (KEY shl 48 ushr 48).toShort(), dir)
    task.startAsync(KEY)
  }

  fun hardwareId(): Result<String?> = runCatching {
    val method = Class.forName("com.intellij.ide.license.HardwareIdentifier", false, javaClass.classLoader)
      .getDeclaredMethod("getHardwareId", String::class.java, Long::class.javaPrimitiveType)
    call(method, null, "thinclient", KEY) as String?
  }

  /** A licence answer read into its class through the JSON reader and the model property binding. */
  fun json(): Result<Any?> = runCatching { ReflectiveJsonReader.readObject("""{"licenseId":"none"}""".toByteArray(), KEY, ClassContext(), ClassContext()) }

  /** The page of texts that forwards to the remote model, created by its owner with the default texts of the item. */
  fun remoteMessages(): Result<Any> = runCatching {
    construct("com.intellij.ide.license.RemoteMessagesProxy", ModelBridge(), DialogPresenter(KEY, ItemKey("licence", KEY)))
  }

  /** The licence state tree of a client, created by the client for its root asset. */
  fun stateTree(): Result<Any> = runCatching {
    construct("com.intellij.ide.license.NodeStateTree", ClientInfo(), object : AssetContext {}, KEY, object : Browser {},
      com.intellij.ide.license.Callback {}, "licence")
  }

  fun join(project: Project) {
    println("joined: ObfuscationFlags.subscribeLifecycle on the message bus, app start fired -> ${describe(lifecycle()) { "callback ran: $it" }}")
    val session = BaseTicketSession(LicenseServerClient(SERVER_URL), "thinclient")
    val errorRef = Ref<Any?>()
    val newLicenseRef = Ref<Any?>()
    println("joined: LicenseTicketExchange through ObfuscationFlags.invokeAppCallback -> ${describe(ticketExchange(session, errorRef, newLicenseRef)) { "ran" }}; " +
            "error ${errorRef.get()}, new licence ${newLicenseRef.get()}; the licence server stand-in answers the session " +
            runCatching { session.requestTicket("") }.fold({ "a ticket" }, { "${it.javaClass.simpleName}: ${it.message}" }))
    println("joined: LicenseFeedbackTask started for ${project.name} -> ${describe(feedbackTask(project, File(System.getProperty("java.io.tmpdir")))) { "started" }}")
    println("joined: HardwareIdentifier.getHardwareId -> ${describe(hardwareId()) { it }}")
    println("joined: ReflectiveJsonReader.readObject with ModelPropertyBinding -> ${describe(json()) { "$it" }}")
    println("joined: RemoteMessagesProxy over ModelBridge and DialogPresenter -> ${describe(remoteMessages()) { "created" }}")
    println("joined: NodeStateTree of a ClientInfo -> ${describe(stateTree()) { "created" }}")
  }

  private const val SERVER_URL = "http://127.0.0.1:0/licence-server"

  private fun <T> describe(result: Result<T>, value: (T) -> String?): String = result.fold(
    { value(it) ?: "null" },
    { stopped(it) })
}
