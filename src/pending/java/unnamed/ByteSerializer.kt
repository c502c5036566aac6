/*
 * kotlinx.serialization serializer for Byte that writes and reads one byte through the encoder and
 * decoder, so the format decides how the byte is encoded.
 */
package unnamed

/**
 * Byte serializer using the primitive descriptor named "kotlin.Byte".
 */
object ByteSerializer : kotlinx.serialization.KSerializer<Byte> {
    /**
     * PrimitiveKind.BYTE lets formats treat the value as a primitive.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PrimitiveSerialDescriptor("kotlin.Byte", kotlinx.serialization.descriptors.PrimitiveKind.BYTE)
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Byte) {
        encoder.encodeByte(value)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Byte {
        return decoder.decodeByte()
    }
}
