// Host stand-in: the backend's side of the language split; this one keeps the backend's plugins on this machine.
package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import java.util.concurrent.ConcurrentHashMap

class RdLanguageSplitRpc private constructor() {
  val backendPlugins = ConcurrentHashMap<String, IdeaPluginDescriptor>()

  suspend fun getModulesInfo(pluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo =
    RdLanguageSplitHelper(RdLanguageSplitHelper.Companion.ModuleType.BE).collectModulesInfo(backendPlugins.getValue(pluginId))

  companion object {
    private val instance = RdLanguageSplitRpc()

    fun getInstance(): RdLanguageSplitRpc = instance
  }
}
