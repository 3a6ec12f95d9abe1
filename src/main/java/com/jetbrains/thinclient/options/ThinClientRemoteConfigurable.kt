/*
 * Shows a settings page whose real UI lives on a remote host, inside the thin client's settings
 * editor. createComponent returns a loading panel and registers a ConfigurableModel in the remote
 * settings session. requestContent and requestTopComponent then hand component models to that
 * ConfigurableModel, and the views the host delivers replace the loading state or fill the top
 * panel. isModified, apply and reset are forwarded as signals on the model. Every subscription,
 * view and registration is bound to one nested lifetime that disposeUIResources ends, and built
 * views are kept in a shared cache with callbacks that can free them when hidden.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities
import java.awt.BorderLayout
import java.awt.Component
import java.awt.event.ActionListener
import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.event.AncestorEvent

/**
 * Identity, display name, weight, parent, project and cast checks all come from configurableInfo;
 * only the id and parent id can be overridden locally.
 */
@Suppress("UnstableApiUsage")
class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo
): HierarchicalConfigurable, Weighted, Configurable.TopComponentProvider, Configurable.VariableProjectAppLevel, ConfigurableProjectProvider, ConfigurableMarkerProvider, Configurable.NoScroll, Configurable.NoMargin, Configurable.ClassCastChecker, SearchableConfigurable, RemoteConfigurableMarker {
  /**
   * Nested in the settings manager's lifetime for this session, so it ends when that ends or when
   * disposeUIResources terminates it. Ending it stops every advise below, disposes the loading
   * panel's disposable, drops the model registration and runs the handler in init.
   */
  private val mySwingComponentLifetimeDefinition = ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()
  /**
   * Stays null until createComponent runs; until then isModified returns false and apply and reset
   * do nothing.
   */
  private var myConfigurableModel: ConfigurableModel? = null
  private var myLoadingPanel : JBLoadingPanel? = null
  private var myLoadingPanelContent : JComponent? = null
  /**
   * Kept current by ancestor listeners; disposeContentComponentIfPossible refuses to drop the view
   * while this is true.
   */
  private var isLoadingPanelVisible: Boolean = false
  private var myTopComponent : JComponent? = null
  /**
   * Lazy, so the panel exists only after first access, and is null when the host says this page
   * has no top component; requestTopComponent and getCenterComponent throw in that case.
   */
  private val myTopComponentPanel = lazy { if (isAvailable()) JPanel(BorderLayout()) else null }
  private var isTopComponentPanelVisible = false

  /**
   * The local controller (from getCenterComponent) and the remote controller model (from the host)
   * can arrive in either order; tryToLinkRemoteTopComponentController wires them once both are
   * present, and the flag prevents wiring twice.
   */
  private var localTopComponentController: Configurable.TopComponentController? = null
  private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
  private var isRemoteTopComponentControllerLinked = false

  private val mySwingComponentLifetime: Lifetime
    get() = mySwingComponentLifetimeDefinition.lifetime

  /**
   * Affects only getId; the model is still registered and looked up under configurableInfo.id.
   */
  private var overriddenId: String? = null
  fun overrideId(newId: String) {
    overriddenId = newId
  }

  private var overriddenParentId: String? = null
  fun overrideParentId(newParentId: String) {
    overriddenParentId = newParentId
  }

  override fun getId(): String {
    return overriddenId ?: configurableInfo.id
  }

  /**
   * Cache scoped to this configurable's project; it must be initialized before init registers the
   * handler that removes entries from it.
   */
  val directTransferComponentsCache =
    ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(project)

  init {
    // Drop the cached Swing components once the Swing lifetime ends
    mySwingComponentLifetime.onTermination {
      LOG.trace(decryptString(2072740980 + (-4047).toChar().code, 2072740980 + (-8821).toChar().code, 3141843268716L.toInt()) + id)
      myLoadingPanelContent?.let { component ->
        directTransferComponentsCache.remove(component)
      }
      myTopComponent?.let { component ->
        directTransferComponentsCache.remove(component)
      }
      // Reset so that a controller pair arriving later is wired again rather than treated as
      // already linked.
      isRemoteTopComponentControllerLinked = false
    }
  }

  override fun createComponent(): JComponent? {
    // Lets protocol messages be processed under the current modal state, so host replies can reach
    // this modal settings UI.
    IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()

    // The panel's disposable is nested in the Swing lifetime, so the panel is disposed when that
    // lifetime ends.
    val panel = JBLoadingPanel(BorderLayout(), mySwingComponentLifetime.createNestedDisposable()).apply {
      name = decryptString(-1984924080 - 28629, 1984924080 + 15403, 106800641722040L.toInt())
    }
    myLoadingPanel = panel
    // The loading indicator stays until setLoadedContent calls stopLoading, and comes back after
    // removeLoadedContent.
    panel.startLoading()
    panel.addAncestorListener(object : AncestorListenerAdapter() {
      override fun ancestorAdded(event: AncestorEvent?) {
        isLoadingPanelVisible = true
      }

      override fun ancestorRemoved(event: AncestorEvent?) {
        isLoadingPanelVisible = false
      }
    })

    // The top panel is only tracked for visibility when this page provides a top component.
    if (isAvailable()) {
      myTopComponentPanel.value?.addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent?) {
          isTopComponentPanelVisible = true
        }

        override fun ancestorRemoved(event: AncestorEvent?) {
          isTopComponentPanelVisible = false
        }
      })
    }

    // Each change of the remote modified flag asks the settings editor to refresh, which makes it
    // call isModified again.
    val configurableModel = ConfigurableModel(configurableInfo.id).apply {
      isModified.advise(mySwingComponentLifetime) {
        // Let the settings editor refresh its state
        ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC)
          .requestUpdate(this@ThinClientRemoteConfigurable)
      }
    }
    myConfigurableModel = configurableModel
    // The model is registered under the host's id for the Swing lifetime only, so ending that
    // lifetime removes the entry.
    settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, configurableModel)

    return panel
  }

  /**
   * Idempotent while a content model is set: it returns early and does not create a second
   * ConfigurableComponent. The subscription is made before the model is published, so content the
   * host sends right away is not missed. BeControl content becomes a remote view, empty content
   * becomes a locally built page, and any other type throws.
   */
  internal fun requestContent() {
    // createComponent must have run first; otherwise there is no model and this throws.
    val model = myConfigurableModel ?: throw IllegalStateException()
    if (model.contentComponent.value != null) return
    ConfigurableComponent().let { componentModel ->
      componentModel.content.adviseOnce(mySwingComponentLifetime) { contentModel ->
        val content = when (contentModel) {
          is BeControlConfigurableComponentContent -> contentModel.beControl.getView(mySwingComponentLifetime)
          is EmptyConfigurableComponentContent -> createDefaultContent()
          else -> throw IllegalStateException(decryptString(271970250 + 20515, 271970250 + 29475, 4767141723961L.toInt()) + contentModel.javaClass)
        }
        LOG.trace(decryptString(271970250 + 20514, -271970250 - 7398, 4767141723961L.toInt()) + id)
        // The view is registered in the shared cache together with the callback that can later
        // free it.
        directTransferComponentsCache.putAsFirst(content, this::disposeContentComponentIfPossible)
        val panel = myLoadingPanel ?: throw IllegalStateException()
        setLoadedContent(panel, content)
      }
      model.contentComponent.set(componentModel)
    }
  }

  /**
   * Same pattern as requestContent, with two one-shot subscriptions: one for the top component
   * view and one for the controller model that drives the editor's header.
   */
  internal fun requestTopComponent() {
    val model = myConfigurableModel ?: throw IllegalStateException()
    if (model.topComponentModel.value != null) return
    TopComponentModel().let { componentModel ->
      componentModel.topComponent.adviseOnce(mySwingComponentLifetime) { beControl ->
        val component = beControl.getView(mySwingComponentLifetime)
        myTopComponent = component
        LOG.trace(decryptString(-773706210 - -14078, -773706210 - 2010, 1130350093775L.toInt()) + id)
        directTransferComponentsCache.putAsFirst(component, this::disposeTopComponentIfPossible)
        val panel = myTopComponentPanel.value
          ?: throw IllegalStateException(decryptString(-773706210 - -14081, 773706210 - 18457, 1130350093775L.toInt()))
        // The view is added to the top panel with a constraint taken from the string table, and
        // revalidated so the layout picks it up.
        panel.add(component, decryptString(-773706210 - -14050, 773706210 - 14998, 1130350093775L.toInt()))
        panel.revalidate()
      }
      componentModel.topComponentControllerModel.adviseOnce(mySwingComponentLifetime) { controllerModel ->
        remoteTopComponentControllerModel = controllerModel
        // This may be either the first or the second half of the pair needed for linking.
        tryToLinkRemoteTopComponentController()
      }
      model.topComponentModel.set(componentModel)
    }
  }

  /**
   * Stops the loading state first, then remembers the view so the dispose path can find and remove
   * it.
   */
  private fun setLoadedContent(panel: JBLoadingPanel, content: JComponent) {
    panel.stopLoading()
    myLoadingPanelContent = content
    panel.add(content, decryptString(-26345070 - -(-22579).toChar().code, -26345070 - -(-6865).toChar().code, 79186338343327L.toInt()))
    content.revalidate()
  }

  /**
   * Returns the panel to its loading state, so a later requestContent can fill it again.
   */
  private fun removeLoadedContent(panel: JBLoadingPanel) {
    myLoadingPanelContent?.let { content ->
      myLoadingPanel?.contentPanel?.remove(content)
    }
    myLoadingPanelContent = null
    panel.startLoading()
  }

  /**
   * With no children, this returns a centered label on an 800 by 600 preferred-size panel, not
   * wrapped in a scroll pane. Otherwise it puts the description (or the display name when the
   * description is null) on top and adds one link per ConfigurableChild, skipping other child
   * types. That version is wrapped in a scroll pane without a horizontal bar.
   */
  private fun createDefaultContent(): JComponent {
    val panel = BorderLayoutPanel()
    panel.border = JBUI.Borders.empty(11, 16, 16, 16)

    val children = configurableInfo.children
    if (children.isNullOrEmpty()) {
      val noOptionsLabel = JLabel(IdeBundle.message(decryptString(957466350 + (-22153).toChar().code, 957466350 + 31098, 37697204388L.toInt())), JLabel.CENTER)
      panel.add(decryptString(957466350 + (-22147).toChar().code, -957466350 + -(-18709).toChar().code, 37697204388L.toInt()), noOptionsLabel)
      panel.preferredSize = JBUI.size(800, 600)
      return panel
    }

    val description = configurableInfo.description ?: configurableInfo.displayName
    panel.addToTop(JLabel(description))

    val childrenPanel = JPanel().apply {
      layout = BoxLayout(this, BoxLayout.Y_AXIS)
      add(Box.createVerticalStrut(10))
    }
    panel.add(childrenPanel, decryptString(957466350 + (-22147).toChar().code, -957466350 + -(-18709).toChar().code, 37697204388L.toInt()))

    for (child in children) {
      val childConfigurableInfo = child as? ConfigurableChild ?: continue
      // A click looks up the local configurable for the child id in this project. If none is
      // found, it logs a warning and does nothing; otherwise it asks the enclosing SettingsEditor,
      // if any, to select it.
      val actionListener = ActionListener {
        val localConfigurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session)
          .getConfigurableFromId(project, childConfigurableInfo.id) ?: run {
          LOG.warn(decryptString(1368764010 + (-29891).toChar().code, 1368764010 + 31842, 31485036460409L.toInt()) + childConfigurableInfo.id +
                   decryptString(1368764010 + (-29892).toChar().code, 1368764010 + (-32052).toChar().code, 31485036460409L.toInt()))
          return@ActionListener
        }
        ComponentUtil.getParentOfType(SettingsEditor::class.java, panel)?.select(localConfigurable)
      }
      val link = ActionLink(childConfigurableInfo.displayName, actionListener).apply {
        border = JBUI.Borders.empty(1, 17, 3, 1)
      }
      childrenPanel.add(link)
    }
    val scrollPane = ScrollPaneFactory.createScrollPane(panel, true)
    scrollPane.horizontalScrollBarPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_NEVER
    return scrollPane
  }

  /**
   * Fires the check signal but returns the property's current value at once; a later change
   * reaches the editor through the advise set up in createComponent.
   */
  override fun isModified(): Boolean {
    myConfigurableModel?.checkIsModified?.fire()
    return myConfigurableModel?.isModified?.value ?: return false
  }

  /**
   * Sends the apply signal to the host; does nothing before createComponent.
   */
  override fun apply() {
    (myConfigurableModel ?: return).apply?.fire(Unit)
  }

  /**
   * Sends the reset signal only when the model exists and its content component has already
   * received content; otherwise nothing is sent.
   */
  override fun reset() {
    (myConfigurableModel ?: return).let {
      it.contentComponent.value?.content?.valueOrNull ?: return
      it.reset
    }?.fire(Unit)
  }

  /**
   * Ends the Swing lifetime, which unsubscribes everything, removes the views from the cache and
   * unregisters the model.
   */
  override fun disposeUIResources() {
    mySwingComponentLifetimeDefinition.terminate()
  }

  override fun getDisplayName(): String = configurableInfo.displayName

  override fun getParentId(): String? {
    return overriddenParentId ?: configurableInfo.parentId
  }

  /**
   * A non-null child is combined with this page in a ThinClientCompositeConfigurableWrapper; a
   * null child leaves this page as it is.
   */
  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    if (configurable != null) {
      return ThinClientCompositeConfigurableWrapper(this, configurable)
    }
    return this
  }

  override fun isAvailable(): Boolean = configurableInfo.isTopComponentProvider

  /**
   * Stores the editor's controller, tries to link it with the remote controller model, and returns
   * the top panel; this throws when this page has no top component.
   */
  override fun getCenterComponent(controller: Configurable.TopComponentController): Component {
    localTopComponentController = controller
    tryToLinkRemoteTopComponentController()
    return myTopComponentPanel.value ?: throw IllegalStateException()
  }

  /**
   * Runs only once both halves exist and they have not been linked yet. It then forwards the
   * host's left component view (null clears it), progress state and project visibility to the
   * local controller for the Swing lifetime.
   */
  private fun tryToLinkRemoteTopComponentController() {
    val controller = localTopComponentController ?: return
    val model = remoteTopComponentControllerModel ?: return

    if (isRemoteTopComponentControllerLinked) return
    isRemoteTopComponentControllerLinked = true

    model.topLeftComponent.advise(mySwingComponentLifetime) { control ->
      controller.setLeftComponent(control?.getView(mySwingComponentLifetime))
    }

    model.showProgress.advise(mySwingComponentLifetime) {
      controller.showProgress(it)
    }
    model.showProject.advise(mySwingComponentLifetime) {
      controller.showProject(it)
    }
  }

  /**
   * Frees the content view only when it is no longer in the shared cache and not on screen. It
   * then clears contentComponent, so the next requestContent builds a fresh component model.
   */
  internal fun disposeContentComponentIfPossible() {
    val content = myLoadingPanelContent ?: return
    if (directTransferComponentsCache.contains(content)) return
    if (isLoadingPanelVisible) return

    LOG.trace(decryptString(242479500 - 13520, 242479500 - 13603, 34007308598390L.toInt()) + id)

    myLoadingPanel?.let { panel ->
      removeLoadedContent(panel)
    }
    myLoadingPanelContent = null
    myConfigurableModel?.contentComponent?.set(null)
  }

  /**
   * Same guards as for content, for the top component. Clearing topComponentModel and the link
   * flag lets the next requestTopComponent fetch and link a new controller model.
   */
  internal fun disposeTopComponentIfPossible() {
    val topComponent = myTopComponent ?: return
    if (directTransferComponentsCache.contains(topComponent)) return
    if (isTopComponentPanelVisible) return

    LOG.trace(decryptString(376564110 - (-15274).toChar().code, -376564110 - -(-30743).toChar().code, 30133114037747L.toInt()) + id)

    myTopComponent?.let { component ->
      myTopComponentPanel.value?.remove(component)
    }
    myTopComponent = null
    myConfigurableModel?.topComponentModel?.set(null)
    isRemoteTopComponentControllerLinked = false
  }

  override fun getWeight(): Int = configurableInfo.weight

  /**
   * A page counts as project-level exactly when the host supplied a project id.
   */
  override fun isProjectLevel(): Boolean = configurableInfo.projectId != null

  override fun getProject(): Project? {
    val projectId = configurableInfo.projectId ?: return null
    return projectId.toProject()
  }

  /**
   * Marker text is kept locally and never sent to the host.
   */
  private var markerText: String? = null
  override fun getMarkerText(): String? = markerText

  override fun setMarkerText(text: String?) {
    markerText = text
  }

  /**
   * The remote page reports it can be cast to a class only when the host-side class name equals
   * that class's fully qualified name.
   */
  override fun <T> tryToCast(aClass: Class<T>): Boolean = configurableInfo.className == aClass.name

  companion object {
    /**
     * Filled once when the companion object is initialized; decryptString reads its entries.
     */
    private val stringTable: Array<String?> = decodeStringTable()
    /**
     * One slot per table entry; each slot is filled on first use by decryptString.
     */
    private val stringCache: Array<String?> = arrayOfNulls(27)
    internal val LOG : Logger = Logger.getInstance(ThinClientRemoteConfigurable::class.java)

    // Unpacks the obfuscated string table; each piece is prefixed by its length
    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(27)
      val count = decodeSegment("", 15, 11, table, 0)
      decodeSegment("", 8, 94, table, count)
      return table
    }

    /**
     * Splits data into pieces: the first has firstLength characters, and each later piece is
     * preceded by one character whose code gives its length. Each character is XORed with key
     * combined with segmentMask of its position modulo 7. The pieces are stored from start onward,
     * and the next free table index is returned.
     */
    private fun decodeSegment(data: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
      var count = start
      var index = 0
      var length = firstLength
      while (true) {
        val chars = data.substring(index, index + length).toCharArray()
        for (position in chars.indices) {
          chars[position] = (chars[position].code xor (key xor segmentMask(position % 7))).toChar()
        }
        table[count++] = String(chars).intern()
        index += length
        if (index >= data.length) return count
        length = data[index].code
        index++
      }
    }

    /**
     * Seven-entry cycle of masks applied by position within a piece.
     */
    private fun segmentMask(position: Int): Int = when (position) {
      0 -> 94
      1 -> 95
      2 -> 106
      3 -> 52
      4 -> 6
      5 -> 100
      else -> 61
    }

    // Decrypts an entry of the string table on first use and caches the result
    private fun decryptString(index: Int, seed: Int, methodKey: Int): String {
      // The slot is the low 16 bits of index XOR methodKey XOR a constant, and it must fall within
      // the 27 table entries or the array access throws.
      val slot = (index xor methodKey xor 0xffffc0c6.toInt()) and 0xffff
      if (stringCache[slot] == null) {
        val chars = stringTable[slot]!!.toCharArray()
        // The offset is chosen from the low byte of the stored first character, before that
        // character is decoded.
        val shift = keyOffset(chars[0].code and 0xff)
        // The even-position key comes from the low byte of seed XOR methodKey, the odd-position
        // key from the next byte, and each is reduced by the offset and wrapped into 0 to 255.
        val mixed = seed xor methodKey
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // After each character, its key is rotated right by three bits within a byte and XORed
            // with the decoded character, so each output depends on all earlier characters of the
            // same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          } else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Interned and cached, so later calls with the same slot return the same string without
        // decoding again.
        stringCache[slot] = String(chars).intern()
      }
      return stringCache[slot]!!
    }

    /**
     * Byte-to-byte lookup used as the key offset; inputs are always masked to 0 to 255, so only
     * 255 reaches the else branch.
     */
    private fun keyOffset(value: Int): Int = when (value) {
      0 -> 38; 1 -> 8; 2 -> 208; 3 -> 126; 4 -> 102; 5 -> 169; 6 -> 137; 7 -> 114
      8 -> 56; 9 -> 2; 10 -> 184; 11 -> 107; 12 -> 101; 13 -> 141; 14 -> 202; 15 -> 245
      16 -> 134; 17 -> 229; 18 -> 92; 19 -> 85; 20 -> 124; 21 -> 100; 22 -> 176; 23 -> 179
      24 -> 142; 25 -> 13; 26 -> 67; 27 -> 211; 28 -> 39; 29 -> 51; 30 -> 109; 31 -> 71
      32 -> 238; 33 -> 41; 34 -> 127; 35 -> 242; 36 -> 199; 37 -> 12; 38 -> 96; 39 -> 135
      40 -> 119; 41 -> 7; 42 -> 11; 43 -> 103; 44 -> 144; 45 -> 170; 46 -> 29; 47 -> 161
      48 -> 54; 49 -> 149; 50 -> 48; 51 -> 36; 52 -> 46; 53 -> 88; 54 -> 251; 55 -> 10
      56 -> 90; 57 -> 82; 58 -> 175; 59 -> 30; 60 -> 194; 61 -> 81; 62 -> 173; 63 -> 226
      64 -> 182; 65 -> 62; 66 -> 115; 67 -> 187; 68 -> 222; 69 -> 132; 70 -> 192; 71 -> 0
      72 -> 166; 73 -> 123; 74 -> 181; 75 -> 148; 76 -> 231; 77 -> 154; 78 -> 121; 79 -> 138
      80 -> 189; 81 -> 133; 82 -> 196; 83 -> 233; 84 -> 63; 85 -> 215; 86 -> 255; 87 -> 74
      88 -> 32; 89 -> 98; 90 -> 212; 91 -> 53; 92 -> 244; 93 -> 93; 94 -> 122; 95 -> 155
      96 -> 209; 97 -> 223; 98 -> 64; 99 -> 49; 100 -> 20; 101 -> 243; 102 -> 153; 103 -> 240
      104 -> 34; 105 -> 68; 106 -> 232; 107 -> 23; 108 -> 99; 109 -> 47; 110 -> 17; 111 -> 40
      112 -> 52; 113 -> 253; 114 -> 214; 115 -> 89; 116 -> 108; 117 -> 177; 118 -> 221; 119 -> 42
      120 -> 190; 121 -> 249; 122 -> 21; 123 -> 158; 124 -> 130; 125 -> 6; 126 -> 33; 127 -> 3
      128 -> 14; 129 -> 66; 130 -> 87; 131 -> 195; 132 -> 201; 133 -> 159; 134 -> 198; 135 -> 200
      136 -> 174; 137 -> 220; 138 -> 110; 139 -> 254; 140 -> 140; 141 -> 118; 142 -> 213; 143 -> 185
      144 -> 50; 145 -> 9; 146 -> 84; 147 -> 76; 148 -> 193; 149 -> 143; 150 -> 250; 151 -> 117
      152 -> 27; 153 -> 150; 154 -> 55; 155 -> 73; 156 -> 125; 157 -> 35; 158 -> 37; 159 -> 106
      160 -> 72; 161 -> 224; 162 -> 1; 163 -> 235; 164 -> 5; 165 -> 22; 166 -> 210; 167 -> 116
      168 -> 129; 169 -> 131; 170 -> 225; 171 -> 79; 172 -> 61; 173 -> 197; 174 -> 183; 175 -> 162
      176 -> 147; 177 -> 105; 178 -> 216; 179 -> 252; 180 -> 178; 181 -> 70; 182 -> 80; 183 -> 104
      184 -> 57; 185 -> 171; 186 -> 65; 187 -> 86; 188 -> 120; 189 -> 69; 190 -> 128; 191 -> 160
      192 -> 146; 193 -> 247; 194 -> 188; 195 -> 44; 196 -> 163; 197 -> 167; 198 -> 83; 199 -> 26
      200 -> 203; 201 -> 24; 202 -> 139; 203 -> 234; 204 -> 157; 205 -> 31; 206 -> 246; 207 -> 228
      208 -> 16; 209 -> 15; 210 -> 164; 211 -> 95; 212 -> 145; 213 -> 218; 214 -> 168; 215 -> 77
      216 -> 60; 217 -> 45; 218 -> 113; 219 -> 59; 220 -> 18; 221 -> 248; 222 -> 58; 223 -> 180
      224 -> 75; 225 -> 43; 226 -> 204; 227 -> 94; 228 -> 206; 229 -> 172; 230 -> 219; 231 -> 25
      232 -> 207; 233 -> 191; 234 -> 230; 235 -> 165; 236 -> 4; 237 -> 19; 238 -> 152; 239 -> 205
      240 -> 237; 241 -> 186; 242 -> 217; 243 -> 91; 244 -> 156; 245 -> 239; 246 -> 28; 247 -> 97
      248 -> 136; 249 -> 111; 250 -> 241; 251 -> 78; 252 -> 236; 253 -> 112; 254 -> 227
      else -> 151
    }
  }
}
