/*
 * Serializer for String, described as a primitive STRING kind, that passes straight through to the
 * decoder's and encoder's string calls.
 */
package unnamed

object StringSerializer : ValueSerializer<String> {
    override val descriptor: Descriptor = PrimitiveDescriptor("kotlin.String", ValueKind.STRING)

    override fun deserialize(decoder: ValueDecoder): String = decoder.decodeString()

    override fun serialize(encoder: ValueEncoder, value: String) {
        encoder.encodeString(value)
    }
}
