package com.jetbrains.thinclient.start

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationResult
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.thinclient.frontendAppSession
import com.jetbrains.thinclient.options.ThinClientRemoteConfigurable
import com.jetbrains.thinclient.quickDoc.ThinClientDocumentationTarget
import com.jetbrains.thinclient.quickDoc.ThinClientEditorDocumentationTargetProvider
import com.intellij.util.io.DataExternalizer
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.document.listeners.FrontendSaveAllDocumentsListener
import com.jetbrains.thinclient.sshAgentProxy.SshAgentProxyEndPoint
import com.jetbrains.thinclient.unattendedHost.ThinClientFontMetricsReporter
import com.jetbrains.thinclient.util.LocalRemoteCache
import com.jetbrains.thinclient.util.managedCache.InMemoryPersistentManagedCache
import java.io.DataInput
import java.io.DataOutput
import kotlinx.coroutines.cancelChildren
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
    coroutineContext.cancelChildren()
  }
}
