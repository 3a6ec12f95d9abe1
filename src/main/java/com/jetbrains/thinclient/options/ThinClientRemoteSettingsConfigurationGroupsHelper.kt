package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.project.Project
import java.util.WeakHashMap

/** The settings pages of a client session shown in the settings editor, per project (null: application), found by id. */
class ThinClientRemoteSettingsConfigurationGroupsHelper {
  private val configurables = HashMap<Project?, List<Configurable>>()

  @Synchronized
  fun setConfigurables(project: Project?, list: List<Configurable>) {
    configurables[project] = list
  }

  @Synchronized
  fun getConfigurableFromId(project: Project?, id: String): Configurable? =
    configurables[project]?.firstOrNull { (it as? SearchableConfigurable)?.id == id }

  companion object {
    private val instances = WeakHashMap<ClientAppSession, ThinClientRemoteSettingsConfigurationGroupsHelper>()

    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper =
      synchronized(instances) { instances.getOrPut(session) { ThinClientRemoteSettingsConfigurationGroupsHelper() } }
  }
}
