/*
 * Walks an IntArray front to back as an unboxed IntIterator; the public index field always names
 * the next position to read.
 */
package unnamed

class IntArrayIterator(@JvmField val values: IntArray) : IntIterator() {
    @JvmField
    var index = 0
    override fun nextInt(): Int {
        return try {
            values[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Restores index to size, so hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < values.size
    }
}
