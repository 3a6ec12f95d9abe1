package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import java.io.File

/** Internal action: receives a file of the backend by its path. */
class ReceiveFileAction(private val fileTransmissionService: ThinClientFileTransmission) {
  suspend fun receive(path: String): File = ReceiveFileLambda(fileTransmissionService, FileTransmissionRequest(path))()
}
