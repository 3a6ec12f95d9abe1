// Host stand-in: describes which modules and extensions of a language plugin run on the frontend or the backend.
package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor

class RdLanguageSplitHelper(private val moduleType: ModuleType) {
  /** The plugin as one module of this side's type, with its extensions. */
  fun collectModulesInfo(descriptor: IdeaPluginDescriptor): ModulesInfo {
    val whereItRuns = WhereItRuns.entries.first { it.allowedTypes == setOf(moduleType) }
    val extensions = descriptor.extensions.map { (epName, implementations) -> ExtensionInfo(epName, whereItRuns, true, "", implementations) }
    return ModulesInfo(listOf(ModuleInfo(descriptor.pluginId, moduleType, extensions)), emptyList())
  }

  companion object {
    enum class ModuleType { FE, BE, COMMON }

    enum class WhereItRuns(val allowedTypes: Set<ModuleType>) {
      FRONTEND(setOf(ModuleType.FE)),
      BACKEND(setOf(ModuleType.BE)),
      COMMON(setOf(ModuleType.FE, ModuleType.BE, ModuleType.COMMON)),
    }

    data class ExtensionInfo(val epName: String, val whereItRuns: WhereItRuns, val isAllowed: Boolean, val severity: String, val implementationList: List<String>)

    data class ModuleInfo(val moduleName: String, val type: ModuleType, val extensions: List<ExtensionInfo>)

    data class ModulesInfo(val modules: List<ModuleInfo>, val missingMandatoryExtensions: List<ExtensionInfo>)
  }
}
