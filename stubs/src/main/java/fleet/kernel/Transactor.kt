// Host stand-in: the kernel's transactor, the database of the current thread, and waiting for a clock.
package fleet.kernel

import com.jetbrains.rhizomedb.DB
import com.jetbrains.rhizomedb.DbContext
import fleet.util.CompressedVectorClock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/** Applies changes to the local database; its clock says which changes of each replica it has seen. */
class Transactor : CoroutineContext.Element {
  companion object Key : CoroutineContext.Key<Transactor>

  override val key: CoroutineContext.Key<*> get() = Key

  val clock = MutableStateFlow<Map<String, Long>>(emptyMap())
}

class TimedOutWaitingForClockException(message: String) : Exception(message)

fun db(): DB = DbContext.current().db

/** Waits until the transactor of the context has seen every change of this clock. */
suspend fun CompressedVectorClock.await() {
  val transactor = coroutineContext[Transactor] ?: return
  withTimeoutOrNull(30_000) {
    transactor.clock.first { seen -> clock.all { (replica, change) -> (seen[replica] ?: 0) >= change } }
  } ?: throw TimedOutWaitingForClockException("Timed out waiting for $clock")
}
