package com.jetbrains.thinclient.jba

import com.intellij.ui.JBAccountInfoService

/** Answers the backend's JetBrains Account info model with the id token of the frontend's account. */
class ThinClientJbaInfoModelListener(val jbaInfoService: JBAccountInfoService) {
  suspend fun idToken(): String = IdTokenLambda(this)()
}
