/*
 * Reads and writes map entries as a flat run of alternating elements, with each key at an even
 * index and its value at the next odd index. Decoding puts each pair into a mutable map builder,
 * and encoding walks the entries of the collection. Keys always use one fixed serializer; values
 * use the one passed in.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

internal abstract class ft7<Key, Value, Collection, Builder : MutableMap<Key, Value>>(
    valueSerializer: Serializer<Value>
) : SerializerBase<Map.Entry<Key, Value>, Collection, Builder>() {
    // Keys always go through the same shared serializer.
    @Suppress("UNCHECKED_CAST")
    private val keySerializer: Serializer<Key> = DefaultKeySerializer as Serializer<Key>
    protected val valueSerializer: Serializer<Value> = valueSerializer

    final override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: Builder,
    ) {
        val mapDesc = this.descriptor

        val key: Key = decoder.readGeneric(
            descriptor = mapDesc,
            index = index,
            serializer = keySerializer,
            previousValue = null
        )
        val vi = decoder.readSize(descriptor)
        // The value index must come right after its key. For example, a key read at index 4 needs
        // the value at 5; any other index throws IllegalArgumentException.
        require(vi == index + 1) { "Value must follow key in a map, index for key: $index, returned index for value: $vi" }
        val vd = valueSerializer.descriptor
        // If the key is already in the builder and the value kind is not SealedOption, the earlier
        // value goes to readGeneric as previousValue. Otherwise decoding starts from null.
        val isLiteral =
            builder.containsKey(key) && vd.kind !is SealedOption
        val value: Value = decoder.readGeneric(
            descriptor = mapDesc,
            index = vi,
            serializer = valueSerializer,
            previousValue = if (isLiteral) existingValue(key, builder) else null
        )
        // A repeated key replaces the earlier entry in the builder.
        builder[key] = value
    }

    final override fun serialize(encoder: Encoder, value: Collection) {
        checkCapacity(value)
        val mapDesc = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(
            descriptor = mapDesc,
        )
        val iterator = entriesOf(value)
        var count = 0
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val key = entry.key
            val value = entry.value
            val keyIndex = count + 1
            composite.encodeSerializableElement(
                descriptor = mapDesc,
                index = count,
                serializer = keySerializer,
                value = key
            )
            // Each entry advances count by 2: the first entry writes its key at 0 and value at 1,
            // the second at 2 and 3.
            count += 2
            composite.encodeSerializableElement(
                descriptor = mapDesc,
                index = keyIndex,
                serializer = valueSerializer,
                value = value
            )
        }
        composite.endStructure(descriptor)
    }

}
