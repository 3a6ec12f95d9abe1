/*
 * Keeps the state of ConnectionStarter.connect while that call is suspended. invokeSuspend saves
 * the outcome in result, then calls connect again with null and this object, so connect resumes
 * from here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.jetbrains.thinclient.connection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PinSubmitContinuation(
    private val connector: ConnectionStarter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var owner: Any? = null
    var result: Any? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark the call as resumed so connect continues from the saved state
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return connector.connect(null, this)
    }
}
