/*
 * Top-level accessors for the current client application session. The nullable property returns
 * what the sessions manager reports; the other throws IllegalStateException when that is null.
 */
package com.jetbrains.thinclient

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager

val frontendAppSessionOrNull: ClientAppSession?
  get() = ClientSessionsManager.getAppSession()

val frontendAppSession: ClientAppSession
  get() = frontendAppSessionOrNull ?: throw IllegalStateException("No frontend application session")
