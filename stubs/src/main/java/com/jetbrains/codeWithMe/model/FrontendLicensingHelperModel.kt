// Host stand-in: protocol model through which the frontend asks the backend about licensing; one per protocol.
package com.jetbrains.codeWithMe.model

import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import java.util.WeakHashMap

class FrontendLicensingHelperModel {
  val isLicenseAccepted = RdCall<Unit, Boolean>()
  val forwardObject = RdCall<PluginId, Boolean>()
}

private val models = WeakHashMap<IProtocol, FrontendLicensingHelperModel>()

val IProtocol.frontendLicensingHelperModel: FrontendLicensingHelperModel
  get() = synchronized(models) { models.getOrPut(this) { FrontendLicensingHelperModel() } }
