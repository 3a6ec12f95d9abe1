// Host stand-in: firing a signal that carries no value.
package com.jetbrains.rd.util.reactive

fun Signal<Unit>.fire() = fire(Unit)
