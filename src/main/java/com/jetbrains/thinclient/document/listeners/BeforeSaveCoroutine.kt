/*
 * When invoked, sends a save-settings request to the frontend executor, copying the save task's
 * force-all-settings flag and the constructor's immediate-execution flag into it.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.frontendAppSessionOrNull

internal class BeforeSaveCoroutine(private val task: SaveAndSyncHandler.SaveTask, private val forceExecuteImmediately: Boolean) {
  suspend operator fun invoke() {
    // As in the refresh coroutine, a non-null marker skips the request entirely.
    if(FrontendSaveAllDocumentsListener.marker != null) return
    val appSession = frontendAppSessionOrNull ?: return
    FrontendAsyncRequestExecutor.getInstance(appSession).submitRequest(
      FrontendSaveSettingsRequest(
        task.forceSavingAllSettings,
        forceExecuteImmediately
      )
    )
  }
}
