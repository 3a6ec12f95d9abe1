package com.jetbrains.thinclient.projectView.dnd

import java.awt.datatransfer.Transferable

/** What is dragged onto the project view: its own items, or files of the client's file system. */
sealed class ThinClientDndAttachedObject {
  class ProjectViewItems(val name: String, val ids: List<Long>) : ThinClientDndAttachedObject()
  class LocalFiles(val filesTransferable: Transferable?) : ThinClientDndAttachedObject()
}
