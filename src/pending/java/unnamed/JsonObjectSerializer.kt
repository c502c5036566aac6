package unnamed

/**
 * Serializer for [JsonObject] values.
 */
public object JsonObjectSerializer : KSerializer<JsonObject> {

    /**
     * Descriptor used by [JsonObjectSerializer]
     */
    public override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        // The decoder is checked before any map entry is read.
        JsonCodecChecks.checkDecoder(decoder)
        // Entries are read as a string-keyed map of elements, then wrapped in a JsonObject.
        return JsonObject(StringMapSerializer(JsonElementSerializer).decode(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        JsonCodecChecks.checkEncoder(encoder)
        StringMapSerializer(JsonElementSerializer).serialize(encoder, value)
    }

    // Map descriptor that reports the JSON object's own serial name
    public object JsonObjectDescriptor :
        SerialDescriptor by MapDescriptor(StringSerializer.descriptor, JsonElementSerializer.descriptor) {
        /**
         * Only the name is overridden; kind and element descriptors still come from the delegated
         * map descriptor.
         */
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
    }
}
