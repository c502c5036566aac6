/*
 * Collects bytes in a growable buffer, which must be assigned before use, and builds a read-only
 * unsigned list holding only the first size bytes.
 */
package unnamed

public class ByteArrayBuilder : AbstractByteBuilder() {
    public lateinit var buffer: ByteArray

    override var size: Int = 0

    override fun build(): Any = ReadOnlyUByteList(buffer.copyOf(size))

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            buffer = when {
                // The buffer grows to at least double its size: with 8 bytes, asking for 10 gives
                // 16, while asking for 20 gives exactly 20.
                buffer.size * 2 < capacity -> buffer.copyOf(capacity)
                else -> buffer.copyOf(buffer.size * 2)
            }
        }
    }
}
