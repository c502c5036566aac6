/*
 * Serializes Float values as primitives by passing them straight to encodeFloat and decodeFloat,
 * under the descriptor name "kotlin.Float".
 */
package unnamed

object FloatSerializer : Serializer<Float> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Float", SealedOption.FLOAT)

    
    override fun serialize(encoder: Encoder, value: Float) {
        encoder.encodeFloat(value)
    }

    
    override fun deserialize(decoder: Decoder): Float {
        return decoder.decodeFloat()
    }

}
