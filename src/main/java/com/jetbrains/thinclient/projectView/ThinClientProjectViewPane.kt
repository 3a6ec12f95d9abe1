/*
 * Shows a thin-client project view as a Swing tree whose id, title, weight, icon, popup group and
 * drag-and-drop flag all come from binding.model. ThinClientTreeModel supplies the nodes and
 * AsyncTreeModel wraps it, and only the wrapper is handed to the JTree. createComponent builds the
 * tree once, installs its handlers and publishes it through treeProperty, which dispose clears
 * again. Selection, refresh and presentation updates all go through TreeVisitor walks of the async
 * model. A few strings are resolved at run time through the companion's decryptString, which
 * caches each one after first use.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.dnd.DnDSource
import com.intellij.ide.dnd.DnDTarget
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.EditSourceOnDoubleClickHandler
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.Component
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises

/**
 * Every supports* override returns false, so the pane declines each optional view setting the base
 * class asks about.
 */
class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) : AbstractProjectViewPane(binding.project), AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
  /**
   * myTreeModel holds the data and is the one invalidated or refreshed; myAsyncTreeModel wraps it
   * with this pane as its parent disposable and is the only model the JTree sees.
   */
  private val myTreeModel = ThinClientTreeModel(binding)
  private val myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)
  private var myPanel: JComponent? = null
  /**
   * Exposes the same instance as myTreeModel.
   */
  val model: ThinClientTreeModel = myTreeModel
  override fun getId(): String {
    return binding.model.id
  }

  override fun getWeight(): Int {
    return binding.model.weight
  }

  override fun getTitle(): String {
    return binding.model.name
  }

  /**
   * Falls back to the standard project tool window icon when the model carries no icon.
   */
  override fun getIcon(): Icon {
    return binding.model.icon?.fromModel() ?: AllIcons.Toolwindows.ToolWindowProject
  }

  override fun supportsManualOrder(): Boolean {
    return false
  }

  override fun supportsAbbreviatePackageNames(): Boolean {
    return false
  }

  override fun supportsCompactDirectories(): Boolean {
    return false
  }

  override fun supportsFlattenModules(): Boolean {
    return false
  }

  override fun supportsHideEmptyMiddlePackages(): Boolean {
    return false
  }

  override fun supportsShowExcludedFiles(): Boolean {
    return false
  }

  override fun supportsShowLibraryContents(): Boolean {
    return false
  }

  override fun supportsShowModules(): Boolean {
    return false
  }

  override fun supportsFoldersAlwaysOnTop(): Boolean {
    return false
  }

  override fun supportsSortByType(): Boolean {
    return false
  }

  override fun supportsSortByTime(): Boolean {
    return false
  }

  /**
   * The tree is built only while myTree is null, so later calls reuse the existing tree and panel
   * and just reapply UI delegates to the panel.
   */
  override fun createComponent(): JComponent {
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      // The tree name is the pane id followed by a string resolved through decryptString.
      myTree.name = id + decryptString(1640786802, 1640761602, -1640773554)

      // With the root hidden and root handles shown, the root's children appear as top-level rows
      // that can still be expanded.
      myTree.isRootVisible = false
      myTree.showsRootHandles = true

      TreeUtil.installActions(myTree)
      ToolTipManager.sharedInstance().registerComponent(myTree)

      // An anonymous subclass of the double-click listener opens the clicked node's source.
      object : EditSourceOnDoubleClickHandler.TreeMouseListener(myTree) {
      }.installOn(myTree)
      // Must run after myTree is assigned, because both initTreeHandlers and enableDnD register
      // against the tree.
      initTreeHandlers()
      enableDnD()
      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)
      // Observers of treeProperty see the tree only once it exists; dispose resets it to null.
      treeProperty.set(myTree)

      myTree.addMouseListener(object : PopupHandler() {
        override fun invokePopup(comp: Component, x: Int, y: Int) {
          ActionManager.getInstance().createActionPopupMenu("ThinClientTreePopup", DefaultActionGroup())
        }
      })

      myTree.addTreeSelectionListener(RestoreSelectionListener())
      // The context menu shown on the tree uses binding.model.popupActionGroup, with a place name
      // resolved through decryptString.
      PopupHandler.installPopupMenu(getTree(), binding.model.popupActionGroup, decryptString(1640786805, 1640767736, -1640773554))
    }

    // The scroll pane is created once around the tree and returned on every later call.
    if (myPanel == null) {
      myPanel = ScrollPaneFactory.createScrollPane(myTree)
    } else {
      SwingUtilities.updateComponentTreeUI(myPanel)
    }
    return myPanel!!
  }

  /**
   * treeProperty is cleared before the base class disposes, so observers drop the tree before
   * teardown.
   */
  override fun dispose() {
    treeProperty.set(null)
    super.dispose()
  }

  /**
   * Binds Escape and Enter to actions registered on the tree itself, so they apply only while the
   * tree has focus.
   */
  private fun initTreeHandlers() {
    val escapeHandler: DumbAwareAction = object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT
      // Escape discards the pending cut set and rebuilds from the root, so rows marked for cut are
      // redrawn.
      override fun actionPerformed(e: AnActionEvent) {
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        // Escape is enabled only while cutMarker holds at least one entry.
        e.getPresentation().setEnabled(ThinClientCopyPasteProvider.cutMarker.any())
      }
    }
    escapeHandler.registerCustomShortcutSet(CommonShortcuts.ESCAPE, getTree())

    val enterHandler: DumbAwareAction = object : DumbAwareAction() {
      override fun actionPerformed(e: AnActionEvent) {
      }
    }
    enterHandler.registerCustomShortcutSet(CommonShortcuts.ENTER, getTree())
  }

  /**
   * The same ThinClientCopyPasteProvider object serves delete, copy, cut and paste.
   */
  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)
    sink.set(PlatformDataKeys.DELETE_ELEMENT_PROVIDER, ThinClientCopyPasteProvider)
    sink.set(PlatformDataKeys.COPY_PROVIDER, ThinClientCopyPasteProvider)
    sink.set(PlatformDataKeys.CUT_PROVIDER, ThinClientCopyPasteProvider)
    sink.set(PlatformDataKeys.PASTE_PROVIDER, ThinClientCopyPasteProvider)

    val selectedNodes = getSelectedNodes()
    val selectedVirtualFiles = getSelectedVirtualFiles()

    // SELECTED_ITEM and VIRTUAL_FILE are set only when exactly one entry exists; with two selected
    // files both are null, while the arrays hold both entries.
    sink.set(PlatformCoreDataKeys.SELECTED_ITEM, selectedNodes.singleOrNull())
    sink.set(PlatformCoreDataKeys.SELECTED_ITEMS, selectedNodes)

    sink.set(CommonDataKeys.VIRTUAL_FILE, selectedVirtualFiles.singleOrNull())
    // An empty file list is published as null instead of an empty array.
    sink.set(
      CommonDataKeys.VIRTUAL_FILE_ARRAY,
      selectedVirtualFiles.takeUnless { it.isEmpty() })
  }

  /**
   * Drag and drop needs three conditions: a non-headless application, dndEnabled on the model, and
   * a registry flag whose key is resolved through decryptString.
   */
  override fun enableDnD() {
    if (application.isHeadlessEnvironment) {
      return
    }
    if (!binding.model.dndEnabled) {
      return
    }
    if (Registry.`is`(decryptString(-1631387660, 1631406085, 1631411397))) {
      val target: DnDTarget = ThinClientDnDTarget(this)
      val source: DnDSource = ThinClientDnDSource(this)
      val manager: DnDManager = DnDManager.getInstance()
      // The source and the target are both registered on the same tree, so nodes are dragged and
      // dropped within this pane.
      manager.registerSource(source, myTree as JComponent)
      manager.registerTarget(target, myTree as JComponent)
    }
  }

  /**
   * Created once with the pane; the same instance is returned from createSelectInTarget and used
   * as the file fallback in selectCB.
   */
  val selectInTarget = ThinClientProjectViewSelectInTarget(this)
  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget {
    return selectInTarget;
  }

  val treeProperty: Property<JTree?> = Property(null)

  /**
   * The restoreExpandedPaths argument is ignored; the no-argument version always saves and
   * restores the expanded paths.
   */
  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback {
    return updateFromRoot()
  }

  /**
   * Returns REJECTED before createComponent has run. Otherwise expanded paths are saved before the
   * model is invalidated and restored afterwards, and DONE is returned immediately while the async
   * model reloads.
   */
  fun updateFromRoot(): ActionCallback {
    if (myTree == null) return ActionCallback.REJECTED
    saveExpandedPaths()
    myTreeModel.invalidate()
    restoreExpandedPaths()
    return ActionCallback.DONE
  }

  /**
   * Does nothing before the tree exists; otherwise it repaints node presentations without changing
   * structure.
   */
  fun updatePresentationsFromRoot() {
    if (myTree == null) return
    myTreeModel.runOrInvokeLater {
      val paths: MutableList<TreePath?> = ArrayList<TreePath?>()
      // allowLoading is false, so the visitor collects only paths already loaded and never
      // triggers loading of new children.
      myAsyncTreeModel.accept(TreeVisitor { path: TreePath ->
        paths.add(path)
        TreeVisitor.Action.CONTINUE
      }, false).onSuccess {
        // Every collected path is refreshed with structure set to false.
        myTreeModel.refresh(paths, false)
      }
    }
  }

  /**
   * Refreshes at most one path: the one the visitor resolves to. A null result means no match, and
   * nothing is refreshed.
   */
  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      myAsyncTreeModel.accept(visitor, allowLoading)
        .onSuccess { path: TreePath? ->
          if (path == null) return@onSuccess
          myTreeModel.refresh(listOf(path), structure)
        }
    }
  }

  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  /**
   * Tries to select the node by its id first. If that fails, or the element is not a
   * ThinClientProjectViewNode with an id, it falls back to selecting the file. The returned
   * callback reports whichever attempt settles it.
   */
  override fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean): ActionCallback {
    val callback = ActionCallback()
    val thinClientElement = element as? ThinClientProjectViewNode
    (thinClientElement?.id?.let {
      select(it.toInt(), requestFocus)
    } ?: Promises.cancelledPromise())
      .onSuccess {
        callback.setDone()
      }
      .onError {
        // With no file to fall back on, the callback is rejected.
        if (file == null) {
          callback.setRejected()
          return@onError
        }
        // The callback mirrors the outcome of the select-in target.
        selectInTarget.selectIn(myProject, file, requestFocus)
          .onSuccess { callback.setDone() }
          .onError { callback.setRejected() }
      }
    return callback;
  }

  /**
   * Builds a visitor that matches the node with this id in binding.model.
   */
  fun select(id: Int, requestFocus: Boolean): Promise<TreePath?> {
    return select(ThinClientTreeVisitor(binding.model, id), requestFocus);
  }

  /**
   * promiseMakeVisible expands ancestors until the visitor matches. The path is selected only when
   * one is found, focus is requested only if asked, and the caller gets the same promise,
   * resolving to the path or null.
   */
  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath?> =
    TreeUtil.promiseMakeVisible(getTree(), visitor).onSuccess { path: TreePath? ->
      if (path == null) return@onSuccess
      TreeUtil.selectPath(getTree(), path)
      if (requestFocus) {
        getTree().requestFocus();
      }
    };


  private fun getSelectedNodes(): Array<AbstractTreeNode<*>> {
    return super.getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()
  }

  /**
   * Only thin-client nodes with a non-null virtualFile contribute; of three selected nodes where
   * one has no file, two files result.
   */
  private fun getSelectedVirtualFiles(): Array<VirtualFile> {
    return getSelectedNodes()
      .mapNotNull { it as? ThinClientProjectViewNode }
      .mapNotNull { it.virtualFile }.toTypedArray()
  }

  companion object {
    /**
     * encryptedStrings is filled once by init; decryptedStrings caches each decoded entry by index
     * on first use.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Decodes the two embedded blobs; each segment is prefixed by its length
    init {
      // The 23 slots match the size of decryptedStrings, so every index decryptString computes
      // must fall below 23.
      val strings = arrayOfNulls<String>(23)
      var count = 0
      var blob = ""
      var length = 7
      var position = -1
      var key = 118
      var secondBlob = false
      while (true) {
        position++
        val chars = blob.substring(position, position + length).toCharArray()
        for (j in chars.indices) {
          // The per-character key cycles with the character's position modulo 7 and is combined
          // with the current blob's key.
          val charKey = when (j % 7) {
            0 -> 33
            1 -> 11
            2 -> 96
            3 -> 125
            4 -> 108
            5 -> 78
            else -> 100
          }
          chars[j] = (chars[j].code xor (key xor charKey)).toChar()
        }
        strings[count++] = String(chars).intern()
        position += length
        // The character right after a segment gives the next segment's length; the position++ at
        // the top of the loop then skips that length character.
        if (position < blob.length) {
          length = blob[position].code
          continue
        }
        // After the second blob is used up, the loop ends.
        if (secondBlob) break
        // Switches to the second blob, with its own starting length and key.
        blob = ""
        length = 4
        position = -1
        key = 124
        secondBlob = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(23)
    }

    /**
     * Derives the slot index from the low 16 bits of indexPart xor mask xor a constant, decodes
     * that slot on first request and returns the cached interned string afterwards.
     */
    private fun decryptString(indexPart: Int, keyPart: Int, mask: Int): String {
      val index = (indexPart xor mask xor 0xffffa33f.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the first character selects a shift from this table; 255 takes the else
        // branch.
        val shift = when (chars[0].code and 0xff) {
          0 -> 22
          1 -> 130
          2 -> 16
          3 -> 198
          4 -> 21
          5 -> 250
          6 -> 59
          7 -> 185
          8 -> 217
          9 -> 232
          10 -> 125
          11 -> 121
          12 -> 147
          13 -> 86
          14 -> 55
          15 -> 128
          16 -> 212
          17 -> 190
          18 -> 10
          19 -> 132
          20 -> 6
          21 -> 197
          22 -> 75
          23 -> 24
          24 -> 109
          25 -> 26
          26 -> 112
          27 -> 237
          28 -> 71
          29 -> 214
          30 -> 33
          31 -> 25
          32 -> 3
          33 -> 137
          34 -> 180
          35 -> 45
          36 -> 62
          37 -> 203
          38 -> 119
          39 -> 83
          40 -> 38
          41 -> 14
          42 -> 174
          43 -> 52
          44 -> 168
          45 -> 195
          46 -> 242
          47 -> 227
          48 -> 98
          49 -> 102
          50 -> 115
          51 -> 189
          52 -> 8
          53 -> 93
          54 -> 164
          55 -> 113
          56 -> 166
          57 -> 23
          58 -> 152
          59 -> 199
          60 -> 213
          61 -> 176
          62 -> 181
          63 -> 77
          64 -> 253
          65 -> 134
          66 -> 69
          67 -> 191
          68 -> 243
          69 -> 156
          70 -> 206
          71 -> 105
          72 -> 245
          73 -> 133
          74 -> 49
          75 -> 68
          76 -> 151
          77 -> 89
          78 -> 4
          79 -> 124
          80 -> 143
          81 -> 208
          82 -> 1
          83 -> 222
          84 -> 184
          85 -> 18
          86 -> 162
          87 -> 193
          88 -> 173
          89 -> 170
          90 -> 34
          91 -> 47
          92 -> 28
          93 -> 140
          94 -> 218
          95 -> 30
          96 -> 204
          97 -> 65
          98 -> 43
          99 -> 188
          100 -> 103
          101 -> 159
          102 -> 110
          103 -> 224
          104 -> 90
          105 -> 81
          106 -> 182
          107 -> 236
          108 -> 117
          109 -> 54
          110 -> 235
          111 -> 95
          112 -> 76
          113 -> 126
          114 -> 57
          115 -> 51
          116 -> 142
          117 -> 120
          118 -> 248
          119 -> 32
          120 -> 161
          121 -> 210
          122 -> 251
          123 -> 78
          124 -> 15
          125 -> 187
          126 -> 228
          127 -> 127
          128 -> 70
          129 -> 200
          130 -> 122
          131 -> 252
          132 -> 91
          133 -> 216
          134 -> 85
          135 -> 58
          136 -> 87
          137 -> 167
          138 -> 11
          139 -> 2
          140 -> 73
          141 -> 223
          142 -> 104
          143 -> 56
          144 -> 246
          145 -> 100
          146 -> 163
          147 -> 48
          148 -> 111
          149 -> 114
          150 -> 157
          151 -> 179
          152 -> 225
          153 -> 177
          154 -> 35
          155 -> 220
          156 -> 160
          157 -> 139
          158 -> 61
          159 -> 219
          160 -> 153
          161 -> 39
          162 -> 0
          163 -> 60
          164 -> 92
          165 -> 135
          166 -> 183
          167 -> 53
          168 -> 234
          169 -> 148
          170 -> 201
          171 -> 63
          172 -> 19
          173 -> 255
          174 -> 116
          175 -> 99
          176 -> 146
          177 -> 20
          178 -> 123
          179 -> 17
          180 -> 196
          181 -> 211
          182 -> 44
          183 -> 13
          184 -> 209
          185 -> 12
          186 -> 241
          187 -> 249
          188 -> 42
          189 -> 247
          190 -> 239
          191 -> 202
          192 -> 82
          193 -> 238
          194 -> 94
          195 -> 50
          196 -> 136
          197 -> 129
          198 -> 192
          199 -> 226
          200 -> 97
          201 -> 80
          202 -> 154
          203 -> 108
          204 -> 165
          205 -> 172
          206 -> 31
          207 -> 79
          208 -> 84
          209 -> 169
          210 -> 96
          211 -> 9
          212 -> 155
          213 -> 138
          214 -> 229
          215 -> 88
          216 -> 233
          217 -> 205
          218 -> 118
          219 -> 141
          220 -> 67
          221 -> 41
          222 -> 29
          223 -> 36
          224 -> 175
          225 -> 221
          226 -> 145
          227 -> 194
          228 -> 171
          229 -> 46
          230 -> 186
          231 -> 178
          232 -> 254
          233 -> 37
          234 -> 240
          235 -> 158
          236 -> 101
          237 -> 207
          238 -> 144
          239 -> 215
          240 -> 106
          241 -> 72
          242 -> 231
          243 -> 40
          244 -> 7
          245 -> 27
          246 -> 5
          247 -> 150
          248 -> 230
          249 -> 131
          250 -> 107
          251 -> 74
          252 -> 149
          253 -> 66
          254 -> 64
          else -> 244
        }
        // Two 8-bit keys come from the low byte and the second byte of keyPart xor mask, each
        // reduced by shift and wrapped into 0..255; a byte of 10 with a shift of 22 gives -12,
        // then 244.
        val mixed = keyPart xor mask
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even positions use evenKey and odd positions use oddKey. After each character, that key
        // is rotated right by 3 within 8 bits and xored with the decoded character, so each
        // character depends on the earlier ones of the same parity.
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Cached so that later calls with the same index skip decoding.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
