// Host stand-in: an rd property that has no value until one is set; adviseOnce hands the first value to its handler.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

class OptProperty<T : Any> {
  private val handlers = CopyOnWriteArrayList<(T) -> Unit>()

  @Volatile
  var valueOrNull: T? = null
    private set

  fun set(newValue: T) {
    valueOrNull = newValue
    for (handler in handlers) handler(newValue)
  }

  internal fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    handlers.add(handler)
    lifetime.onTermination { handlers.remove(handler) }
    valueOrNull?.let(handler)
  }
}

fun <T : Any> OptProperty<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
  val once = lifetime.createNested()
  advise(once) {
    if (once.isAlive) {
      once.terminate()
      handler(it)
    }
  }
}
