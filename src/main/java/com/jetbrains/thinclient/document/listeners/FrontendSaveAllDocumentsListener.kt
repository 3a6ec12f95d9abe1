/*
 * Just before the document manager saves all documents, submits a save-all request to the frontend
 * app session's async request executor.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.openapi.fileEditor.FileDocumentManagerListener
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveAllRequest
import com.jetbrains.thinclient.frontendAppSession

class FrontendSaveAllDocumentsListener : FileDocumentManagerListener {
  companion object {
    @JvmStatic
    var marker: String? = null

    init {
      if (marker != null) marker = ""
    }
  }

  override fun beforeAllDocumentsSaving() {
    FrontendAsyncRequestExecutor.getInstance(frontendAppSession).submitRequest(FrontendSaveAllRequest())
  }
}
