// Host stand-in: listener of the save and sync handler, told before it refreshes and before it saves.
package com.intellij.ide

import com.intellij.util.messages.Topic

interface SaveAndSyncHandlerListener {
  companion object {
    @JvmField
    val TOPIC: Topic<SaveAndSyncHandlerListener> = Topic("SaveAndSyncHandlerListener", SaveAndSyncHandlerListener::class.java)
  }

  suspend fun beforeRefresh() {}

  suspend fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {}
}
