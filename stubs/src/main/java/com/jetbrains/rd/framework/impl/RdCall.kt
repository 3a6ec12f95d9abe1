// Host stand-in: an rd call whose handler the frontend sets; the backend's requests run on the handler's scheduler.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: ((Lifetime, TReq) -> RdTask<TRes>)? = null

  fun set(cancellationScheduler: IScheduler? = null, handlerScheduler: IScheduler? = null, handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handler = handler
  }

  /** Asks the side that set the handler and waits for its answer; fails when no handler is set or the lifetime has ended. */
  suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes {
    if (!lifetime.isAlive) throw kotlinx.coroutines.CancellationException("Lifetime is terminated")
    val handler = handler ?: throw IllegalStateException("No handler is set for the call")
    return handler(lifetime, request).result
  }

  /** Asks the side that set the handler for the protocol's whole life. */
  suspend fun startSuspending(request: TReq): TRes = startSuspending(Lifetime.Eternal, request)
}
