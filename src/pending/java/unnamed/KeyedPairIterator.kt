package unnamed

/**
 * Decodes a [PairSource] as alternating key and value elements.
 */
internal class KeyedPairIterator(
        hg: JsonCodec,
        private val pairs: PairSource
) : KeyedIterator(
        hg,
        pairs
) {
    /**
     * Elements are counted across keys and values. An even index is a key and an odd index is its
     * value.
     */
    private var index: Int = -1; // no element has been read yet
    private val keys: List<String> = pairs.map.keys.toList()
    /**
     * There are two elements per entry. For 3 entries, indices 0 to 5 are produced.
     */
    private val limit: Int = pairs.map.size * 2

    override fun encodeKey(key: String): JsonNode {
        return if (index % 2 == 0) {
            LiteralNode(key, true)
        } else {
            val element = MapLookups.valueFor(key, pairs) as JsonNode
            element
        }
    }

    override fun getCurrent(): JsonNode = pairs
    override fun getSourceMap(): PairSource = pairs

    /**
     * Index 4 (a key) and index 5 (its value) both name keys[2].
     */
    override fun getElementName(desc: SerialDescriptor, index: Int): String = keys[index / 2]

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // With an empty map, limit is 0 and -1 is returned at once, which ends decoding.
        return if (index < limit - 1) {
            ++index
        } else {
            -1
        }
    }

    // Nothing to finish at the end of the map
    override fun endStructure(descriptor: SerialDescriptor) {}
}
