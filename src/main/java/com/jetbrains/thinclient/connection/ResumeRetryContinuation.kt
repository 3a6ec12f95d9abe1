/*
 * Keeps the suspended state of FrontendConnector.connect. Its fields hold the objects, counters
 * and timing values that the call carries across suspension points. invokeSuspend passes the
 * connector and this object to the static connect, so the call picks up from the saved state.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.jetbrains.thinclient.connection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeRetryContinuation(
    private val connector: com.jetbrains.thinclient.connection.FrontendConnector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var owner: Any? = null
    var result: Any? = null
    var session: Any? = null
    var window: Any? = null
    var lifetime: Any? = null
    var pinHandler: Any? = null
    var flow: Any? = null
    var profile: Any? = null
    var timer: Any? = null
    var retries: Any? = null
    var index: Int = 0
    var count: Int = 0
    var startTime: Int = 0
    var attempt: Int = 0
    var step: Int = 0
    var value: Any? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The incoming result is stored before re-entry. For example, a resumeFlags of 2 becomes 2
        // or Int.MIN_VALUE, which sets only the sign bit and keeps the low bits as 2.
        this.value = result
        // Mark the call as resumed so connect continues from the saved state
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return FrontendConnector.connect(connector, null, this)
    }
}
