// Host stand-in: where the frontend's application session is found.
package com.jetbrains.rdclient.client

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager

fun getFrontendSessionOrNull(application: Application): ClientAppSession? = ClientSessionsManager.getAppSession()
