/*
 * Reads a ByteBuffer's remaining bytes into a Buffer2 sink, at most byteCount per read, and
 * returns -1 once they are used up; it has no timeout and close does nothing.
 */
package unnamed

import java.io.IOException
import java.nio.ByteBuffer

/**
 * A [ByteSource] backed by a [ByteBuffer].
 */
class ByteBufferSource(buffer: ByteBuffer) : ByteSource {
    /**
     * slice() gives this source its own position and limit, so reads do not move the caller's
     * buffer position.
     */
    private val buffer: ByteBuffer = buffer.slice()
    private val limit: Int = this.buffer.capacity()

    @Throws(IOException::class)
    override fun read(sink: Buffer2, byteCount: Long): Long {
        val byteBuffer = buffer
        if (byteBuffer.position() == limit) return -1L

        if (byteCount <= limit - byteBuffer.position()) {
            byteBuffer.limit((byteBuffer.position() + byteCount).toInt())
        } else {
            byteBuffer.limit(limit)
        }
        return sink.write(byteBuffer).toLong()
    }

    override fun timeout(): IoTimeout = IoTimeout.NONE

    override fun close() {
    }
}
