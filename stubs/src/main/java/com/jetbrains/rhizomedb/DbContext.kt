// Host stand-in: the kernel database as of the client's clock, and the context that binds it to the current thread.
package com.jetbrains.rhizomedb

import fleet.util.VectorClock

class DB(val clientClock: VectorClock?)

class DbContext(val db: DB) {
  companion object {
    private val bound = ThreadLocal<DbContext>()

    fun isBound(): Boolean = bound.get() != null

    fun current(): DbContext = bound.get() ?: throw IllegalStateException("No database bound")

    fun <T> bind(db: DB, block: () -> T): T {
      val previous = bound.get()
      bound.set(DbContext(db))
      try {
        return block()
      }
      finally {
        bound.set(previous)
      }
    }
  }
}
