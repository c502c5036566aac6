/*
 * Iterates a float array by index.
 */
package unnamed

class FloatArrayIterator(val values: FloatArray) : Iterator<Float> {
    var index = 0

    override fun hasNext(): Boolean {
        return index < values.size
    }

    override fun next(): Float {
        // On an out-of-range read, the index is stepped back so hasNext stays false, and 0f is
        // returned instead of throwing.
        val i = index++
        return try {
            values[i]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            Logger3.find(e.message)
            0f
        }
    }
}
