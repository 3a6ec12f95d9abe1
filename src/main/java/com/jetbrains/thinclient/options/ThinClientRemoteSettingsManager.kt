package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import java.util.WeakHashMap

/** The remote settings of a client session: the components caches of its pages, one per project (null: application). */
class ThinClientRemoteSettingsManager : Disposable {
  private val directTransferComponentsCaches = HashMap<Project?, DirectTransferComponentsCache>()

  @Synchronized
  fun getDirectTransferComponentsCache(project: Project?): DirectTransferComponentsCache =
    directTransferComponentsCaches.getOrPut(project) { DirectTransferComponentsCache(CACHE_SIZE) }

  @Synchronized
  override fun dispose() {
    directTransferComponentsCaches.clear()
  }

  companion object {
    private const val CACHE_SIZE = 5
    private val instances = WeakHashMap<ClientAppSession, ThinClientRemoteSettingsManager>()

    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager =
      synchronized(instances) { instances.getOrPut(session) { ThinClientRemoteSettingsManager() } }
  }
}
