// Host stand-in: suspends until an rd property takes a value that meets the condition.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Property<T>.nextValue(condition: (T) -> Boolean): T = suspendCancellableCoroutine { continuation ->
  val lifetime = LifetimeDefinition()
  continuation.invokeOnCancellation { lifetime.terminate() }
  advise(lifetime) { value ->
    if (lifetime.isAlive && condition(value)) {
      lifetime.terminate()
      continuation.resume(value)
    }
  }
}
