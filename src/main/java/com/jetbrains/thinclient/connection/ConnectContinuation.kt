/*
 * Keeps the suspended state of PinConnector.connect so that call can pick up where it stopped. Its
 * fields hold the values connect needs between suspension points. invokeSuspend calls connect
 * again with null for its other arguments and this object as the continuation, so connect reads
 * its place and its values back from here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.jetbrains.thinclient.connection

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConnectContinuation(
    private val connector: com.jetbrains.thinclient.connection.PinConnector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var owner: Any? = null
    var value: Any? = null
    var lifetime: Any? = null
    var pinHandler: Any? = null
    var flow: Any? = null
    var session: Any? = null
    var window: Any? = null
    var pending: Any? = null
    var profile: Any? = null
    var timer: Any? = null
    var retries: Any? = null
    var index: Any? = null
    var count: Any? = null
    var deadline: Long = 0
    var attempt: Int = 0
    var step: Int = 0
    var phase: Int = 0
    var retry: Int = 0
    var stage: Int = 0
    var input: Any? = null
    var resumeState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The incoming result is stored before connect is re-entered, so it is already in place
        // when connect reads this continuation. For example, a resumeState of 3 becomes 3 or
        // Int.MIN_VALUE, which sets the sign bit and keeps the low bits as 3.
        this.input = result
        // Mark the call as resumed so connect continues from the saved state
        resumeState = resumeState or Int.MIN_VALUE
        return connector.connect(null, null, null, null, null, this)
    }
}
