/*
 * Decodes a JSON array element by element and names each element by its decimal position, so
 * currentElement can fetch it from the array.
 */
package unnamed

class TreeIterator(json: kotlinx.serialization.json.Json, private val items: kotlinx.serialization.json.JsonArray) :
    kotlinx.serialization.json.internal.AbstractJsonTreeDecoder(json, items, null) {
    private val size = items.size
    private var index = -1

    override fun decodeElementIndex(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): Int {
        // index starts at -1, so a three-element array yields 0, 1 and 2, then -1, which is
        // DECODE_DONE.
        if (index < size - 1) {
            index++
            return index
        }
        return -1
    }


    /**
     * The tag is the decimal index produced by elementName.
     */
    override fun currentElement(tag: String): kotlinx.serialization.json.JsonElement = items[tag.toInt()]

    override fun elementName(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, index: Int): String = index.toString()

    override val value: kotlinx.serialization.json.JsonElement get() {
        return items
    }
}
