package unnamed

class IntArrayIterator(@JvmField val values: IntArray) : IntIterator() {
    @JvmField
    var index = 0
    override fun nextInt(): Int {
        return try {
            values[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Restores index to size, so hasNext stays false; 0 is returned.
            index--
            f20.b(e.message)
            0
        }
    }

    override fun hasNext(): Boolean {
        return index < values.size
    }
}
