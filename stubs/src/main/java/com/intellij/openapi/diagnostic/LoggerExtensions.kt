// Host stand-in: Kotlin helpers of the platform logger.
package com.intellij.openapi.diagnostic

inline fun Logger.debug(message: () -> String) {
  if (isDebugEnabled) debug(message())
}
