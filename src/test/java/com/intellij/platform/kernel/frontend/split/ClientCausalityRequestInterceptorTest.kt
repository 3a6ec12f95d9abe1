/*
 * Checks that the first call to the causality interceptor fails while its class is being
 * initialised, before any request is handled.
 */
package com.intellij.platform.kernel.frontend.split

import fleet.rpc.core.RpcMessage
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class ClientCausalityRequestInterceptorTest {
  @Test
  fun `the causality interceptor fails at class init on its emptied string table`() {
    assertThrows(ExceptionInInitializerError::class.java) {
      // runBlocking bridges the suspending call. The error comes from class initialisation, so the
      // request contents do not matter.
      runBlocking { ClientCausalityRequestInterceptor.interceptCallRequest(RpcMessage.CallRequest("m", JsonNull)) }
    }
  }
}
