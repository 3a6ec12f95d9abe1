package com.jetbrains.thinclient.start

import com.intellij.codeWithMe.backend.CodeWithMeBackend
import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.kernel.frontend.split.ClientCausalityRequestInterceptor
import com.intellij.ui.JBAccountInfoService
import com.intellij.util.io.DataExternalizer
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.thinclient.actions.internal.ReceiveFileAction
import com.jetbrains.thinclient.connection.ConnectionStarter
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import com.jetbrains.thinclient.document.listeners.FrontendSaveAllDocumentsListener
import com.jetbrains.thinclient.document.listeners.FrontendSaveAndSyncHandlerListener
import com.jetbrains.thinclient.frontendAppSession
import com.jetbrains.thinclient.jba.ThinClientJbaInfoModelListener
import com.jetbrains.thinclient.lang.RdLanguageSplitFrontendHelper
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.link.LinkConnectionLoop
import com.jetbrains.thinclient.lux.service.AreaPainter
import com.jetbrains.thinclient.options.ThinClientRemoteConfigurable
import com.jetbrains.thinclient.p.pagewrite.PageHost
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPaneBinding
import com.jetbrains.thinclient.quickDoc.ThinClientDocumentationTarget
import com.jetbrains.thinclient.quickDoc.ThinClientEditorDocumentationTargetProvider
import com.jetbrains.thinclient.sshAgentProxy.SshAgentProxyEndPoint
import com.jetbrains.thinclient.unattendedHost.ThinClientFontMetricsReporter
import com.jetbrains.thinclient.util.LocalRemoteCache
import com.jetbrains.thinclient.util.RemoteCache
import com.jetbrains.thinclient.util.managedCache.InMemoryPersistentManagedCache
import fleet.rpc.client.RpcInterceptor
import java.awt.image.BufferedImage
import java.io.DataInput
import java.io.DataOutput
import javax.swing.JPanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** Creates the host stand-in and the project's classes, and joins them as the platform would. */
object Start {
  private val STRINGS = object : DataExternalizer<String> {
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)
    override fun read(`in`: DataInput): String = `in`.readUTF()
  }

  @JvmStatic
  fun main(args: Array<String>) = runBlocking {
    val protocol = Protocol()
    ClientSessionsManager.setAppSession(ClientAppSession(protocol))
    println("started: frontend application session over its protocol")

    FileDocumentManager.getInstance().addListener(FrontendSaveAllDocumentsListener())
    FileDocumentManager.getInstance().saveAllDocuments()
    println("joined: FrontendSaveAllDocumentsListener -> backend got ${protocol.sent.poll()?.javaClass?.simpleName}")

    val cache = LocalRemoteCache(InMemoryPersistentManagedCache(this), InMemoryPersistentManagedCache(this), STRINGS, STRINGS, this)
    cache.put("start", "ok")
    println("joined: LocalRemoteCache over InMemoryPersistentManagedCache -> ${cache.get("start")}")
    val project = object : Project { override fun getName() = "demo" }
    ClientSessionsManager.addProjectSession(ClientProjectSession(project, frontendAppSession))
    val settingsEditor = SettingsEditor()
    val page = runCatching {
      settingsEditor.select(ThinClientRemoteConfigurable(RemoteSettingsSession(), frontendAppSession, ConfigurableInfo("remote.page", "Remote Page")))
      "shown in the settings editor"
    }.getOrElse { it.javaClass.simpleName }
    println("joined: ThinClientRemoteConfigurable -> $page")

    project.frontendProjectSession.protocolModel.quickDocHostModel.startQuickDocSession.set { _, _ ->
      RdTask.fromResult(QuickDocSession(QuickDocElementInfo("<b>doc</b>")))
    }
    val doc = runCatching {
      val target = ThinClientDocumentationTarget(ThinClientEditorDocumentationTargetProvider(project), TextControlId("editor"), 0)
      (target.computeDocumentation() as DocumentationResult.AsyncDocumentation).supplier()?.html
    }.getOrElse { it.javaClass.simpleName }
    println("joined: ThinClientDocumentationTarget -> $doc")

    val sshAgentProxy = runCatching { SshAgentProxyEndPoint(this).appSessionInitialized(Lifetime.Eternal, ClientSessionsManager.getAppSession()) }
    println("joined: SshAgentProxyEndPoint on app session initialised -> ${sshAgentProxy.exceptionOrNull()?.javaClass?.simpleName ?: "serves sshAgentProxyModel"}")

    val fontMetrics = runCatching { ThinClientFontMetricsReporter().initialize(Lifetime.Eternal, RemoteControlSession()) }
    println("joined: ThinClientFontMetricsReporter to RemoteControlSession -> ${fontMetrics.exceptionOrNull()?.javaClass?.simpleName ?: "reports font metrics"}")
    val backend = CodeWithMeBackend(ConnectionStarter.LOCAL_BUILD, null)
    val linkLoop = LinkConnectionLoop(System.getProperty("user.name"))
    linkLoop.submit(LinkConnectionLoop.NewConnection(backend.joinLink()))
    val linkStop = runCatching { linkLoop.run() }.exceptionOrNull()
    println("joined: join link ${backend.joinLink()} -> LinkConnectionLoop stops at ${linkStop?.javaClass?.simpleName} (emptied string table of ConnectionTrackerCollector)")
    val started = runCatching { ConnectionStarter.connect(ConnectionFlowArguments(System.getProperty("user.name"), backend.joinLink())) }
    println("joined: ConnectionStarter -> backend got ${backend.received.poll()}; the session stops at ${started.exceptionOrNull()?.javaClass?.simpleName} (emptied string table of SessionLauncher)")
    backend.close()
    val pages = PageHost(listOf("welcome", "pin"))
    pages.writePage(1)
    println("joined: PageHost -> PageWriteTask wrote ${pages.writtenPages}")

    val paneModel = ProjectViewPaneModel("ThinClientProjectPane", "Project", 0, null, "ThinClientProjectViewPopupMenu", true)
    val paneBinding = ThinClientProjectViewPaneBinding(project, paneModel, Lifetime.Eternal, protocol)
    val pane = runCatching { ThinClientProjectViewPane(paneBinding).also { it.createComponent() } }
    println("joined: ThinClientProjectViewPane with its DnD -> ${pane.exceptionOrNull()?.javaClass?.simpleName ?: "registered"}")

    val bus = ApplicationManager.getApplication().messageBus
    bus.connect {}.subscribe(SaveAndSyncHandlerListener.TOPIC, FrontendSaveAndSyncHandlerListener())
    bus.syncPublisher(SaveAndSyncHandlerListener.TOPIC).beforeSave(SaveAndSyncHandler.SaveTask(true), false)
    println("joined: FrontendSaveAndSyncHandlerListener -> backend got ${protocol.sent.poll()?.javaClass?.simpleName}")

    launch(Dispatchers.IO) { (protocol.sent.take() as FileTransmissionRequest).content.complete("backend log".toByteArray()) }
    val receiveFile = ReceiveFileAction(ThinClientFileTransmission(ClientSessionsManager.getAppSession()))
    println("joined: ReceiveFileAction over ThinClientFileTransmission -> ${receiveFile.receive("idea.log").readText()}")

    val jbaListener = ThinClientJbaInfoModelListener(JBAccountInfoService.getInstance())
    println("joined: ThinClientJbaInfoModelListener -> ${runCatching { jbaListener.idToken() }.fold({ "id token" }, { "account refused: ${it.javaClass.simpleName}" })}")

    val rpcInterceptors = mutableListOf<RpcInterceptor>()
    println("joined: ClientCausalityRequestInterceptor -> ${runCatching { rpcInterceptors += ClientCausalityRequestInterceptor }.exceptionOrNull()}")

    val plugin = object : IdeaPluginDescriptor {
      override fun getPluginId() = "demo.lang"
      override fun getExtensions() = mapOf("lang.parserDefinition" to listOf("DemoParserDefinition"))
    }
    RdLanguageSplitRpc.getInstance().backendPlugins[plugin.pluginId] = plugin
    println("joined: RdLanguageSplitFrontendHelper over RdLanguageSplitRpc -> ${runCatching { RdLanguageSplitFrontendHelper.collectAllModulesInfo(plugin, plugin.pluginId) }.exceptionOrNull()}")

    val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)
    println("joined: AreaPainter -> ${runCatching { AreaPainter(JPanel(), image.createGraphics()).paint() }.exceptionOrNull()}")

    println("joined: LocalRemoteCache over RemoteCache over RemoteManagedCacheApi -> ${runCatching { LocalRemoteCache(InMemoryPersistentManagedCache(this), RemoteCache("start", 1, this, project), STRINGS, STRINGS, this) }.exceptionOrNull()}")
    ConsentJoins.join()
    WizardJoins.join {}
    LicensingJoins.join(project)
    RemoteSessionJoins.join(backend.joinLink())
    MiscJoins.join()
    LicenceDialogJoins.join()
    LicenceModelJoins.join()
    coroutineContext.cancelChildren()
  }
}
