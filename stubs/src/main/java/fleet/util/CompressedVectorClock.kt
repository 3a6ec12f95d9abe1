// Host stand-in: vector clocks of the shared kernel (replica -> last seen change), and a context element that turns causality off.
package fleet.util

import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class VectorClock(val clock: Map<String, Long>) {
  fun compressed(): CompressedVectorClock = CompressedVectorClock(clock.filterValues { it > 0 })
}

data class CompressedVectorClock(val clock: Map<String, Long>) {
  companion object {
    private val mapSerializer = MapSerializer(String.serializer(), Long.serializer())

    fun serializer(): KSerializer<CompressedVectorClock> = object : KSerializer<CompressedVectorClock> {
      override val descriptor: SerialDescriptor = mapSerializer.descriptor
      override fun serialize(encoder: Encoder, value: CompressedVectorClock) = mapSerializer.serialize(encoder, value.clock)
      override fun deserialize(decoder: Decoder) = CompressedVectorClock(mapSerializer.deserialize(decoder))
    }
  }
}

object WithoutCausalityContextElement : CoroutineContext.Element, CoroutineContext.Key<WithoutCausalityContextElement> {
  override val key: CoroutineContext.Key<*> get() = this
}
