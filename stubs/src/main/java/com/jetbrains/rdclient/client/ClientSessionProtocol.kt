// Host stand-in: the protocol of a client session.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun ClientAppSession.getProtocol(): IProtocol = protocol
