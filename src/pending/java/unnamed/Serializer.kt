package unnamed

/**
 * Pairs a TypeDescriptor with serialize and deserialize operations that take Any.
 */
interface Serializer<T> {
    fun deserialize(decoder: ValueDecoder): Any

    val descriptor: TypeDescriptor

    fun serialize(encoder: ValueEncoder, value: Any)

}
