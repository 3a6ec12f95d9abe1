/*
 * Runs PinConnector.notifyPin for one handler and FrontendConnector as a coroutine body that takes
 * a CoroutineScope. invoke builds a fresh instance through create and starts it at once with a
 * successful Unit result, so each launch gets its own copy. The body finishes in one pass and
 * returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.jetbrains.thinclient.connection

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class NotifyLambda(
    private val handler: ActivatableHandler,
    private val connector: FrontendConnector,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val wakeUp = ReconnectSupport.createWakeUpRunnable()
        // The resume state is only validated when the support data is present
        if (wakeUp != null) {
            // A nonzero resumeFlags ends the call with IllegalStateException. getOrThrow then
            // rethrows a failed incoming result. When createWakeUpRunnable returns null, both
            // checks are skipped and notifyPin runs anyway.
            if (resumeFlags != 0) {
                throw IllegalStateException(errorMessage.toString())
            }
            result.getOrThrow()
        }
        PinConnector.notifyPin(FrontendConnector.sessionHelper, handler, connector)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        NotifyLambda(handler, connector, completion as Continuation<Any?>?) as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (create(scope, continuation) as NotifyLambda).invokeSuspend(Result.success(Unit))

    companion object {
        private val errorMessage: String = ""

    }
}
