package unnamed

class TreeIterator(json: kotlinx.serialization.json.Json, private val items: kotlinx.serialization.json.JsonArray) :
    o1(json, items, null) {
    private val size = items.size
    private var index = -1

    /**
     * Yields 0 to size-1 in order, then -1; an empty list gives -1 at once.
     */
    override fun N(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): Int {
        if (index < size - 1) {
            index++
            return index
        }
        return -1
    }


    /**
     * The tag is the decimal index produced by z.
     */
    override fun O(tag: String): kotlinx.serialization.json.JsonElement = items[tag.toInt()]

    override fun z(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, index: Int): String = index.toString()

    override fun R(): kotlinx.serialization.json.JsonElement {
        return items
    }
}
