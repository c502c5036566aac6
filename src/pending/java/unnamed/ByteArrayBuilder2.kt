/*
 * A growable byte buffer. size counts the bytes in use, and copyBuffer returns exactly those
 * bytes.
 */
package unnamed

class ByteArrayBuilder2 : ArrayBuilderBase<ByteArray>() {

    /**
     * Must be assigned before ensureCapacity or copyBuffer, or the lateinit access throws.
     */
    lateinit var buffer: ByteArray

    @JvmField
    var size = 0

    override fun getSize(): Int {
        return size
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            val doubledSize = buffer.size * 2
            // Grows to the larger of double the current size and the requested size. A buffer of 8
            // needing 10 becomes 16, and one needing 20 becomes 20.
            val newSize = if (requiredCapacity < doubledSize) doubledSize else requiredCapacity
            buffer = buffer.copyOf(newSize)
        }
    }

    override fun copyBuffer() = buffer.copyOf(size)
}
