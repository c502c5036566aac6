/*
 * Serializes JSON primitives, requiring a JSON encoder or decoder. Writing hands a NullLiteral to
 * JsonNullSerializer and casts any other value to JsonLiteral. Reading decodes one element and
 * throws JsonDecodingException, with offset -1, when that element is not a JsonPrimitive.
 */
package unnamed

object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor(
        "kotlinx.serialization.json.JsonPrimitive",
        PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        encoder.requireJsonEncoder()
        when (value) {
            is NullLiteral -> encoder.encodeSerializableValue(JsonNullSerializer, NullLiteral)
            else -> encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
        }
    }

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val element = decoder.requireJsonDecoder().decodeJsonElement()
        if (element !is JsonPrimitive) throw JsonDecodingException(element.toString(), -1, "Unexpected JSON element, expected JsonPrimitive, had ${element::class}")
        return element
    }
}
