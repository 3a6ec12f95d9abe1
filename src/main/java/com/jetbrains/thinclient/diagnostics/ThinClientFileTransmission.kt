/*
 * Receives a backend file: sends the transfer request over the session protocol, awaits its bytes,
 * and writes them to a new temporary file.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.io.File
import kotlinx.coroutines.future.await

/** Receives files from the backend over the session's protocol. */
class ThinClientFileTransmission(private val session: ClientAppSession) {
  suspend fun receiveFileAsyncCancellable(request: FileTransmissionRequest): File {
    session.protocol.send(request)
    val content = request.content.await()
    // The temp file keeps the requested name as its suffix, so path /a/b.txt gives
    // received-<digits>-b.txt; nothing here deletes it.
    return File.createTempFile("received-", "-" + File(request.path).name).apply { writeBytes(content) }
  }
}
