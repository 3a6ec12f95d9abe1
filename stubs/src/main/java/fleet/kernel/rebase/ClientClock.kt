// Host stand-in: the clock of the client's changes in a database.
package fleet.kernel.rebase

import com.jetbrains.rhizomedb.DB
import fleet.util.VectorClock

fun DB.getClientClock(): VectorClock? = clientClock
