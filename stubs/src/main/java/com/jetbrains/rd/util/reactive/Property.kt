// Host stand-in: an rd property that tells its subscribers of each value while their lifetime lives.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

open class Property<T>(initial: T) {
  private val handlers = CopyOnWriteArrayList<(T) -> Unit>()

  @Volatile
  var value: T = initial
    set(newValue) {
      field = newValue
      for (handler in handlers) handler(newValue)
    }

  fun set(newValue: T) {
    value = newValue
  }

  fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    handlers.add(handler)
    lifetime.onTermination { handlers.remove(handler) }
    handler(value)
  }
}
