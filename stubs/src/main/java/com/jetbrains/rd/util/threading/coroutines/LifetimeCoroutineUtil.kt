// Host stand-in: rd's coroutine scope of a lifetime; it is cancelled when the lifetime terminates.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

val Lifetime.coroutineScope: CoroutineScope
  get() = CoroutineScope(SupervisorJob().also { job -> onTermination { job.cancel() } })
