/*
 * Supplies the drag data when items are dragged out of the thin client project view. A drag starts
 * only when the selection holds ThinClientProjectViewNode entries with ids, and it carries the
 * first node's name plus every collected id. getName turns whichever object is attached into a
 * label, reading the file list when local files are attached. When a drag of project view items
 * ends without a successful drop at a point outside the IDE window, a copy request for those ids
 * is sent to the backend. The companion holds masked string tables that are unpacked and then
 * decoded on demand into bundle message keys.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import com.intellij.openapi.application.EDT
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndFileFromBackendToClientFs
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rdclient.projectView.DnDClientSource
import com.jetbrains.rd.util.threading.coroutines.coroutineScope
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.Point
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.awt.dnd.DragSourceDropEvent
import java.io.File
import java.io.IOException
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ThinClientDnDSource(private val pane: ThinClientProjectViewPane) : DnDClientSource(pane) {
  /**
   * This is true for any non-empty selection, even one with no ThinClientProjectViewNode, so
   * startDragging may still decline by returning null.
   */
  override fun canStartDragging(action: DnDAction?, dragOrigin: Point): Boolean {
    val selectedObjects = pane.selectedUserObjects
    return selectedObjects.any()
  }

  override fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean? {
    // Selected user objects that are not project view nodes are discarded here.
    val selectedObjects = pane.selectedUserObjects.filterIsInstance<ThinClientProjectViewNode>()
    if (selectedObjects.isEmpty()) return null
    // The first node's name labels the whole drag; selecting A, B and C gives A's name and the ids
    // of all three, as long as each has one.
    val firstObjectName = (selectedObjects.first()).name
    // Nodes with a null id are skipped, and if none has an id no drag bean is produced.
    val selectedNodeIds = selectedObjects.mapNotNull { it.id }
    if (selectedNodeIds.any()) {
      return DnDDragStartBean(ThinClientDndAttachedObject.ProjectViewItems(firstObjectName, selectedNodeIds))
    }

    return null
  }

  override fun getName(bean: DnDDragStartBean): String? {
    return when (val data = bean.attachedObject) {
      is ThinClientDndAttachedObject.ProjectViewItems -> {
        data.name
      }
      is ThinClientDndAttachedObject.LocalFiles -> {
        data.getCopiedFileName()
      }
      else -> {
        null
      }
    }
  }

  /**
   * Only a drag carrying ProjectViewItems whose drop did not succeed goes any further.
   */
  override fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {
    if (dragEvent == null) return
    if (dropEvent == null) return
    if (dropEvent.dropSuccess) return
    val data = dragEvent.attachedObject
    if (data !is ThinClientDndAttachedObject.ProjectViewItems) return
    // The work runs on the EDT because Swing geometry is read there, and it is tied to the pane
    // binding's lifetime scope.
    pane.binding.lifetime.coroutineScope.launch(Dispatchers.EDT) {
      val location = dropEvent.location ?: return@launch
      val rootPane = SwingUtilities.getRootPane(pane.tree) ?: return@launch
      // The conversion rewrites location in place, from screen coordinates into rootPane
      // coordinates, so that contains can test whether the point lies inside the window.
      SwingUtilities.convertPointFromScreen(location, rootPane)
      // Drops inside the window are ignored, so only a release outside the IDE leads to a copy.
      if (rootPane.contains(location)) return@launch
      val dndRequest = createProjectViewToClientFsDndRequest(data) ?: return@launch

      // The backend call is made off the EDT, on the Default dispatcher.
      withContext(Dispatchers.Default) {
        scheduleRunDndActionOnBackend(dndRequest, pane)
      }
    }
  }

  /**
   * Builds a Copy request with order None covering all dragged ids, and in this code it never
   * returns null.
   */
  @Suppress("DEPRECATION")
  private fun createProjectViewToClientFsDndRequest(source: ThinClientDndAttachedObject.ProjectViewItems): AbstractRdProjectViewDndAction? {
    return DndFileFromBackendToClientFs(
      source.ids,
      RdDndActionType.Copy,
      RdDndOrderType.None,
    )
  }

  /**
   * Returns null for a missing transferable, an unsupported flavor, an UnsupportedFlavorException
   * or an IOException. Any other exception is rethrown, and the cast turns a result that is not a
   * List into null.
   */
  private fun ThinClientDndAttachedObject.LocalFiles.getCopiedFileName(): String? {
    val transferable = filesTransferable
    @Suppress("UNCHECKED_CAST")
    val fileList = runCatching {
      if (transferable == null || !transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
        null
      }
      else {
        transferable.getTransferData(DataFlavor.javaFileListFlavor)
      }
    }.getOrElse {
      when (it) {
        is UnsupportedFlavorException,
        is IOException,
          -> null
        else -> throw it
      }
    } as? List<File>

    // A null or empty list produces a fixed bundle message with no arguments.
    if (fileList == null || fileList.isEmpty()) {
      return PlatformFrontendSplitBundle.message(
        decodeString(-258470040 + 45289, -258470040 + 60814, 116393355308185L.toInt()),
      )
    }
    val firstFile = fileList.first()
    // Counts the files after the first one, so three files yield the first file's name and 2 as
    // the message arguments.
    val extraFiles = fileList.size - 1
    return PlatformFrontendSplitBundle.message(
      decodeString(-258470040 + 45302, -258470040 + 38723, 116393355308185L.toInt()),
      firstFile.name,
      extraFiles,
    )
  }

  /**
   * Holds the masks and the two ten-slot tables that share one index, with decodedStrings acting
   * as a cache of finished results.
   */
  private companion object {
    private val chunkMasks = intArrayOf(106, 15, 38, 91, 9, 83, 74)

    private val charMasks = intArrayOf(
      246, 43, 205, 78, 61, 231, 110, 103, 113, 157,
      216, 208, 182, 198, 91, 253, 135, 97, 228, 136,
      38, 201, 235, 75, 60, 221, 169, 206, 51, 234,
      199, 65, 39, 4, 19, 30, 190, 243, 68, 9,
      99, 116, 89, 2, 159, 186, 220, 149, 127, 48,
      73, 40, 50, 27, 174, 59, 153, 134, 0, 164,
      90, 119, 233, 11, 118, 178, 175, 1, 141, 72,
      146, 6, 196, 106, 156, 140, 76, 238, 121, 242,
      155, 126, 215, 96, 14, 189, 209, 166, 171, 53,
      36, 211, 255, 100, 200, 219, 191, 250, 32, 183,
      21, 26, 210, 62, 192, 241, 133, 187, 49, 120,
      18, 122, 105, 237, 229, 114, 71, 247, 139, 154,
      55, 162, 239, 22, 87, 42, 124, 143, 177, 130,
      236, 104, 23, 52, 197, 29, 109, 102, 44, 25,
      108, 172, 125, 92, 24, 145, 98, 10, 45, 176,
      151, 37, 12, 84, 158, 160, 34, 254, 185, 170,
      123, 33, 165, 224, 148, 152, 168, 179, 188, 173,
      117, 16, 35, 74, 193, 67, 218, 58, 107, 63,
      70, 64, 31, 46, 8, 212, 79, 137, 244, 54,
      180, 230, 227, 163, 13, 214, 95, 112, 41, 15,
      82, 195, 138, 80, 88, 115, 66, 217, 94, 85,
      147, 194, 202, 150, 181, 69, 225, 184, 223, 20,
      207, 222, 251, 252, 129, 93, 167, 161, 232, 249,
      203, 83, 128, 77, 132, 240, 3, 226, 213, 7,
      28, 47, 144, 142, 204, 111, 81, 5, 17, 57,
      248, 131, 86, 56, 101, 245,
    )

    private val encodedStrings = arrayOfNulls<String>(10)
    private val decodedStrings = arrayOfNulls<String>(10)

    init {
      val next = unpackStrings("", 4, 41, 0)
      unpackStrings("", 41, 98, next)
    }

    // Each packed run is masked per position; the char after a run gives the length of the next one.
    private fun unpackStrings(data: String, firstLength: Int, mask: Int, start: Int): Int {
      // Counting from start lets a second call add its entries after those of the first.
      var count = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = data.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          // Each char is masked with mask xor a chunk mask, cycling through the seven chunkMasks
          // entries by position.
          chars[i] = (chars[i].code xor (mask xor chunkMasks[i % 7])).toChar()
        }
        encodedStrings[count++] = String(chars).intern()
        val end = offset + length
        // Returning the count lets the caller pass it on as the start of the next call.
        if (end >= data.length) return count
        length = data[end].code
        offset = end + 1
      }
    }

    // Lazily unmasks a stored string; even and odd positions use separate rolling keys.
    private fun decodeString(indexCode: Int, keyCode: Int, seed: Int): String {
      // The index is masked to 16 bits, and a cached result is returned before any decoding is
      // done.
      val index = (indexCode xor seed xor 0x2ccf) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // Both masks are lowered by shift, wrapping modulo 256; a key low byte of 10 with a shift of
      // 20 gives an evenMask of 246.
      val shift = charMasks[chars[0].code and 0xff]
      val key = keyCode xor seed
      var evenMask = (key and 0xff) - shift
      if (evenMask < 0) evenMask += 256
      var oddMask = ((key and 0xffff) ushr 8) - shift
      if (oddMask < 0) oddMask += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenMask).toChar()
          // Each mask rotates right by 3 within 8 bits and then mixes in the char just decoded, so
          // every output depends on the earlier chars at the same parity.
          evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddMask).toChar()
          oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The result is interned and stored, so later calls with the same index skip decoding.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
