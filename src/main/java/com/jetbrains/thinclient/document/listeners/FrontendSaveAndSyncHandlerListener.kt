/*
 * Frontend save-and-sync hook: before a refresh and before a save, it builds a coroutine object
 * from the call's arguments and runs it.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener

class FrontendSaveAndSyncHandlerListener : SaveAndSyncHandlerListener {
  override suspend fun beforeRefresh() = BeforeRefreshCoroutine()()

  override suspend fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) =
    BeforeSaveCoroutine(task, forceExecuteImmediately)()
}
