package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDNativeTarget
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndFileFromClientFsToBackend
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rdclient.projectView.DnDClientTarget
import com.jetbrains.rdserver.clipboard.toRemoteFileAddress
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.Transferable
import java.awt.datatransfer.UnsupportedFlavorException
import java.io.File
import java.io.IOException
import javax.swing.tree.TreePath

class ThinClientDnDTarget(private val pane: ThinClientProjectViewPane)
  : DnDClientTarget<ThinClientDndAttachedObject, ThinClientProjectViewNode>(pane) {

  override fun getSource(obj: Any): ThinClientDndAttachedObject? {
    return extractSupportedSourceOrNull(obj)
  }

  override fun getTarget(path: TreePath): ThinClientProjectViewNode? {
    return path.lastPathComponent as? ThinClientProjectViewNode
  }

  override fun getTargetOrderType(target: ThinClientProjectViewNode): RdDndTargetType {
    return target.descriptor?.dndTargetType ?: RdDndTargetType.Default
  }

  /**
   * Here we convert an [ThinClientProjectViewNode.id] of the pane items to create [dndAction]
   * understandable by the server. If source is [ThinClientDndAttachedObject.LocalFiles] we get needed
   * data from [Transferable] (not as part of RD model) and convert that data to something we can pass
   * through RD model. Then we create [AbstractRdProjectViewDndAction] instance and pass it through RD
   * to backend.
   */
  override fun execute(
    source: ThinClientDndAttachedObject,
    target: ThinClientProjectViewNode,
    orderType: RdDndOrderType,
    actionType: RdDndActionType
  ){
    val id = target.id ?: return
    val dndAction = when(source){
      is ThinClientDndAttachedObject.ProjectViewItems ->
        DndItemsInsideSelf(source.ids, id, actionType, orderType)

      is ThinClientDndAttachedObject.LocalFiles ->
        source.filesTransferable
          ?.takeIf { it.isDataFlavorSupported(DataFlavor.javaFileListFlavor) }
          ?.let {
            try {
              it.getTransferData(DataFlavor.javaFileListFlavor) as? List<*>
            }
            catch (e: UnsupportedFlavorException) {
              null
            }
            catch (e: IOException) {
              null
            }
          }
          ?.map { it as File }
          ?.map { it.absolutePath }
          // local file paths are converted to remote file addresses before being sent to the backend
          ?.map(String::toRemoteFileAddress)
          ?.takeIf { it.isNotEmpty() }
          ?.let { DndFileFromClientFsToBackend(it, id, actionType, orderType) }

      else -> null
    }
    // Dnd processing on back will be scheduled.
    scheduleRunDndActionOnBackend(dndAction ?: return, pane)
  }

  private fun extractSupportedSourceOrNull(obj: Any): ThinClientDndAttachedObject? {
    return when(obj) {
      is ThinClientDndAttachedObject -> obj
      /**
       * The presence of the raw [DnDNativeTarget.EventInfo] as [obj] indicates that the transferable is not given for us from [ThinClientDnDSource]
       * And we can assume that we are trying to process the external object
       */
      is DnDNativeTarget.EventInfo ->
        obj.takeIf(::isFileFromLocalFileSystem)
          ?.transferable
          ?.let(ThinClientDndAttachedObject::LocalFiles)
      else -> null
    }
  }

  private fun isFileFromLocalFileSystem(eventInfo: DnDNativeTarget.EventInfo): Boolean {
    return eventInfo.transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
  }
}
