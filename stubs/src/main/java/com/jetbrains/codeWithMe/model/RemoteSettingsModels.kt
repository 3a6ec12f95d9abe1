// Host stand-in: protocol models of the backend's settings session: the configurables it offers and the models of those shown.
package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ide.model.ProjectId
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import java.util.concurrent.ConcurrentHashMap

class RemoteSettingsSession {
  val configurablesModels: MutableMap<String, ConfigurableModel> = ConcurrentHashMap()
}

class ConfigurableChild(val id: String, val displayName: String)

class ConfigurableInfo(
  val id: String,
  val displayName: String,
  val description: String? = null,
  val parentId: String? = null,
  val children: List<ConfigurableChild>? = null,
  val isTopComponentProvider: Boolean = false,
  val weight: Int = 0,
  val projectId: ProjectId? = null,
  val className: String = "",
)

class ConfigurableModel(val id: String) {
  val isModified = Property(false)
  val checkIsModified = Signal<Unit>()
  val apply = Signal<Unit>()
  val reset = Signal<Unit>()
  val contentComponent = Property<ConfigurableComponent?>(null)
  val topComponentModel = Property<TopComponentModel?>(null)
}

abstract class ConfigurableComponentContent

class BeControlConfigurableComponentContent(val beControl: BeControl) : ConfigurableComponentContent()

class EmptyConfigurableComponentContent : ConfigurableComponentContent()

class ConfigurableComponent {
  val content = OptProperty<ConfigurableComponentContent>()
}

class TopComponentModel {
  val topComponent = OptProperty<BeControl>()
  val topComponentControllerModel = OptProperty<TopComponentControllerModel>()
}

class TopComponentControllerModel {
  val topLeftComponent = Property<BeControl?>(null)
  val showProgress = Property(false)
  val showProject = Property(false)
}
