// Host stand-in: an rd signal that hands each fired value to its subscribers.
package com.jetbrains.rd.util.reactive

import java.util.concurrent.CopyOnWriteArrayList

class Signal<T> {
  private val handlers = CopyOnWriteArrayList<(T) -> Unit>()

  fun fire(value: T) {
    for (handler in handlers) handler(value)
  }
}
