/*
 * Runs PinConnector.sendPin for a handler, with a timeout and a forced flag, as a coroutine body
 * that takes a CoroutineScope. create copies all three captured values into a new instance, and
 * invoke starts that copy straight away with a successful Unit result. The body finishes in one
 * pass and returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.jetbrains.thinclient.connection

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class SendPinLambda(
    private val handler: ActivatableHandler,
    private val timeout: Long,
    private val forced: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val wakeUp = ReconnectSupport.createWakeUpRunnable()
        // The resume state is only validated when the support data is present
        if (wakeUp != null) {
            // A nonzero state ends the call with IllegalStateException, and getOrThrow then
            // rethrows a failed incoming result. So when createWakeUpRunnable returns non-null,
            // sendPin runs only after both checks pass. When it returns null, both checks are
            // skipped.
            if (state != 0) {
                throw IllegalStateException(errorMessage.toString())
            }
            result.getOrThrow()
        }
        PinConnector.sendPin(FrontendConnector.sessionHelper, handler, timeout, forced)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SendPinLambda(handler, timeout, forced, completion as Continuation<Any?>?) as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (create(scope, continuation) as SendPinLambda).invokeSuspend(Result.success(Unit))

    companion object {
        private val errorMessage: String = ""

    }
}
