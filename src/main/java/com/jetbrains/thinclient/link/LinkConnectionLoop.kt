package com.jetbrains.thinclient.link

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.connection.ConnectionInfo
import com.jetbrains.thinclient.session.ClientSession2
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** What the user asks of the join-link handling. */
sealed interface LinkRequest

/** Takes join links one after another and keeps the frontend connected to the last one. */
internal class LinkConnectionLoop(private val userName: String) {
  object Disconnect : LinkRequest

  data class NewConnection(val url: URI) : LinkRequest

  class ConnectionProcess(val urlFlow: MutableStateFlow<ConnectionInfo>, val job: Job)

  private val requests = MutableSharedFlow<LinkRequest>(replay = 16)
  private val terminated = CompletableDeferred<Unit>()

  fun getUserName(): String = userName

  fun submit(request: LinkRequest) = check(requests.tryEmit(request))

  fun terminate() {
    terminated.complete(Unit)
  }

  /** Handles the submitted requests until terminated. */
  suspend fun run() = coroutineScope {
    val collector = ConnectionTrackerCollector(Ref.ObjectRef(), Ref.ObjectRef(), this@LinkConnectionLoop, this)
    val handling = launch { requests.collect(collector) }
    terminated.await()
    handling.cancel()
  }

  companion object {
    val logger: Logger = Logger.getInstance(LinkConnectionLoop::class.java)
  }
}

/** Runs a started session and keeps it connected to the link's latest target. */
internal suspend fun connectionWatchBlock(loop: LinkConnectionLoop, urlFlow: MutableStateFlow<ConnectionInfo>, session: ClientSession2): Nothing {
  session.run()
  session.connect(urlFlow, loop.getUserName())
}
