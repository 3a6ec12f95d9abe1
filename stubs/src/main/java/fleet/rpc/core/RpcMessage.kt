// Host stand-in: messages of the kernel's rpc, with their metadata.
package fleet.rpc.core

import kotlinx.serialization.json.JsonElement

sealed class RpcMessage {
  data class CallRequest(val method: String, val args: JsonElement, val meta: Map<String, JsonElement> = emptyMap()) : RpcMessage()

  data class CallResult(val result: JsonElement, val meta: Map<String, JsonElement> = emptyMap()) : RpcMessage()
}
