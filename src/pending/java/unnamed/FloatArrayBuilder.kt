/*
 * Accumulates floats in a growable array and copies out only the first size entries on build.
 */
package unnamed

/**
 * Builder for [FloatArray]
 */
internal class FloatArrayBuilder : ArrayBuilder<FloatArray>() {

    lateinit var array: FloatArray
    @JvmField
    var size: Int = 0

    override fun getSize(): Int = size

    /**
     * Grows to at least double the length, e.g. 8 with capacity 9 becomes 16; array must already
     * be assigned.
     */
    override fun ensureCapacity(capacity: Int) {
        if (array.size < capacity) {
            val newSize = maxOf(capacity, array.size * 2)
            array = array.copyOf(newSize)
        }
    }

    override fun build(): FloatArray = array.copyOf(size)
}
