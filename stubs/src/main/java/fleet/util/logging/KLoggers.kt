// Host stand-in: the kernel's loggers, over java.util.logging.
package fleet.util.logging

import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.KClass

class KLogger(val logger: Logger) {
  inline fun trace(message: () -> Any?) {
    if (logger.isLoggable(Level.FINEST)) logger.finest(message().toString())
  }

  inline fun warn(error: Throwable, message: () -> Any?) {
    logger.log(Level.WARNING, message().toString(), error)
  }
}

object KLoggers {
  fun logger(owner: KClass<*>): KLogger = KLogger(Logger.getLogger(owner.java.name))
}
