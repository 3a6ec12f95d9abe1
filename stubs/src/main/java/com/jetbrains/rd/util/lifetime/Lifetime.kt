// Host stand-in: rd lifetimes; terminating one runs its termination actions and terminates its nested ones.
package com.jetbrains.rd.util.lifetime

import java.util.concurrent.CopyOnWriteArrayList

open class Lifetime internal constructor() {
  private val actions = CopyOnWriteArrayList<() -> Unit>()

  @Volatile
  var isAlive: Boolean = true
    private set

  fun onTermination(action: () -> Unit) {
    if (isAlive) actions.add(action) else action()
  }

  /** Opens a resource that the termination action closes when this lifetime ends; fails if it has ended. */
  fun <T> bracketOrThrow(opening: () -> T, terminationAction: () -> Unit): T {
    if (!isAlive) throw kotlinx.coroutines.CancellationException("Lifetime is terminated")
    val result = opening()
    onTermination(terminationAction)
    return result
  }

  fun createNested(): LifetimeDefinition {
    val nested = LifetimeDefinition()
    if (!isAlive) nested.terminate() else onTermination { nested.terminate() }
    return nested
  }

  protected fun terminateLifetime() {
    if (!isAlive) return
    isAlive = false
    for (action in actions.reversed()) action()
    actions.clear()
  }

  companion object {
    val Eternal: Lifetime = LifetimeDefinition()
  }
}

class LifetimeDefinition : Lifetime() {
  val lifetime: Lifetime get() = this

  fun terminate() = terminateLifetime()
}

val Lifetime.isNotAlive: Boolean get() = !isAlive

/** One lifetime at a time: taking the next terminates the previous. */
class SequentialLifetimes(private val parent: Lifetime) {
  private var current: LifetimeDefinition? = null

  @Synchronized
  fun next(): LifetimeDefinition {
    current?.terminate()
    return parent.createNested().also { current = it }
  }

  @Synchronized
  fun terminateCurrent() {
    current?.terminate()
  }
}
