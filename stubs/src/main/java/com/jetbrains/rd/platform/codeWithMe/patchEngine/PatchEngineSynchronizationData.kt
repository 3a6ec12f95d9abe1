// Host stand-in: tells the backend which frontend request a call comes after.
package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

data class PatchEngineSynchronizationData(val lastQueuedRequestId: Long) {
  companion object {
    fun serializer(): KSerializer<PatchEngineSynchronizationData> = object : KSerializer<PatchEngineSynchronizationData> {
      override val descriptor: SerialDescriptor = Long.serializer().descriptor
      override fun serialize(encoder: Encoder, value: PatchEngineSynchronizationData) = encoder.encodeLong(value.lastQueuedRequestId)
      override fun deserialize(decoder: Decoder) = PatchEngineSynchronizationData(decoder.decodeLong())
    }
  }
}
