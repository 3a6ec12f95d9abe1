package com.jetbrains.thinclient.start

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.util.io.DataExternalizer
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.thinclient.document.listeners.FrontendSaveAllDocumentsListener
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
    coroutineContext.cancelChildren()
  }
}
