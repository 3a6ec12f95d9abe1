/*
 * Invoking an instance returns the ID token read from the listener's jbaInfoService.
 */
package com.jetbrains.thinclient.jba

internal class IdTokenLambda(private val listener: ThinClientJbaInfoModelListener) {

  suspend operator fun invoke(): String {
    return listener.jbaInfoService.idToken
  }

}
