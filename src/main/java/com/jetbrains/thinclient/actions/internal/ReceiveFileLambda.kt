/*
 * Pairs one transmission request with the service that fulfils it, so callers can receive the file
 * later by invoking the object.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import java.io.File

internal class ReceiveFileLambda(
  private val fileTransmissionService: ThinClientFileTransmission,
  private val request: FileTransmissionRequest,
) {
  /**
   * Each invocation passes the same stored request to the service again.
   */
  suspend operator fun invoke(): File {
    return fileTransmissionService.receiveFileAsyncCancellable(request)
  }
}
