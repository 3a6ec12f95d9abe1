// Host stand-in: protocol model through which the frontend reports its licensing to an unattended host; one per protocol.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Property
import java.util.WeakHashMap

class CodeWithMeUnattendedHostControlModel {
  val licensingFacadeJson = Property<String?>(null)
}

private val models = WeakHashMap<IProtocol, CodeWithMeUnattendedHostControlModel>()

val IProtocol.codeWithMeUnattendedHostControlModel: CodeWithMeUnattendedHostControlModel
  get() = synchronized(models) { models.getOrPut(this) { CodeWithMeUnattendedHostControlModel() } }
