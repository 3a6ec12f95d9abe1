// Host stand-in: protocol model through which the backend asks the frontend's SSH agent; one per protocol.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property
import java.util.WeakHashMap

class SshAgentProxyModel {
  val requestIdentities = RdCall<RequestIdentitiesArg, List<SshAgentIdentity>>()
  val signRequest = RdCall<SignRequestArg, SignRequestResult>()
  val enabled = Property(false)
}

private val models = WeakHashMap<IProtocol, SshAgentProxyModel>()

val IProtocol.sshAgentProxyModel: SshAgentProxyModel
  get() = synchronized(models) { models.getOrPut(this) { SshAgentProxyModel() } }
