/*
 * Iterates over the bytes of the wrapped array in order.
 */
package unnamed

class ByteArrayIterator(private val bytes: ByteArray) : Iterator<Byte> {
    private var index = 0
    override fun hasNext() = index < bytes.size
    override fun next(): Byte {
        try {
            return bytes[index++]
        } catch (e: java.lang.ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so a failed next leaves the index at the array size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
