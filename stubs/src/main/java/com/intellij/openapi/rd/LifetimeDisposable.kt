// Host stand-in: joins rd lifetimes to platform disposables.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

fun Lifetime.createNestedDisposable(): Disposable {
  val nested = createNested()
  return Disposable { nested.terminate() }
}

/** A lifetime that ends when this disposable is disposed through the Disposer. */
fun Disposable.defineNestedLifetime(): LifetimeDefinition {
  val nested = LifetimeDefinition()
  Disposer.register(this, Disposable { nested.terminate() })
  return nested
}
