/*
 * Submits one refresh request to the async request executor of the frontend app session whenever
 * invoked.
 */
package com.jetbrains.thinclient.document.listeners

import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.frontendAppSessionOrNull

internal class BeforeRefreshCoroutine {
  suspend operator fun invoke() {
    if(FrontendSaveAllDocumentsListener.marker != null) return
    // With no app session there is no executor, so the call just returns.
    val appSession = frontendAppSessionOrNull ?: return
    FrontendAsyncRequestExecutor.getInstance(appSession).submitRequest(FrontendRefreshRequest())
  }

}
