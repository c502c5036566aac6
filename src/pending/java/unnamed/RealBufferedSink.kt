/*
 * Buffers writes in memory before passing them to a ByteSink. Each write appends to buffer and
 * then calls emitCompleteSegments, which sends only whole segments downstream and keeps a partial
 * tail. flush and close send the rest, and close also closes the downstream sink. The closed flag
 * is checked before writes, and outputStream adapts the same buffer and flag to java.io callers.
 */
package unnamed

import java.io.OutputStream
import java.nio.ByteBuffer

internal class RealBufferedSink(
    @JvmField val sink: ByteSink
) : BufferedSink {
    /**
     * Holds bytes not yet written to sink; after each write method returns, only the part counted
     * as incomplete segments is left here.
     */
    override val buffer = Buffer2()
    @JvmField var closed = false

    override fun writeByte(byte: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeByte(byte)
        // Returning the result of emitCompleteSegments, which is this, allows chained calls.
        return emitCompleteSegments()
    }
    override fun writeShort(x: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeShort(x)
        return emitCompleteSegments()
    }
    override fun writeInt(x: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeInt(x)
        return emitCompleteSegments()
    }
    override fun write(byteString: ByteString): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeByteString(byteString)
        return emitCompleteSegments()
    }
    override fun write(src: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(src, 0, src.size)
        return emitCompleteSegments()
    }
    override fun write(offset: Int, byteCount: Int, src: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(src, offset, byteCount)
        return emitCompleteSegments()
    }
    override fun write(src: ByteBuffer): Int {
        check(!closed) { "closed" }
        // The return value is the byte count taken from src.
        return buffer.write(src).also { emitCompleteSegments() }
    }
    override fun write(src: Buffer2, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(src, byteCount)
        emitCompleteSegments()
    }
    override fun writeAll(source: Source): Long {
        // Reads up to DEFAULT_BUFFER_SIZE bytes per pass until the source returns -1, emitting
        // whole segments after each read. An empty source returns 0, and any partial tail stays
        // buffered until flush or close.
        var totalBytesRead = 0L
        while (true) {
            val readCount = source.read(buffer, DEFAULT_BUFFER_SIZE.toLong())
            if (readCount == -1L) break
            totalBytesRead += readCount
            emitCompleteSegments()
        }
        return totalBytesRead
    }
    override fun writeUtf8(string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        return emitCompleteSegments()
    }
    override fun writeUtf8(beginIndex: Int, endIndex: Int, string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8Range(beginIndex, endIndex, string)
        return emitCompleteSegments()
    }
    override fun writeUtf8CodePoint(codePoint: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8CodePoint(codePoint)
        return emitCompleteSegments()
    }
    override fun writeDecimalLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(v)
        return emitCompleteSegments()
    }
    override fun writeHexadecimalUnsignedLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeHexadecimalLong(v)
        return emitCompleteSegments()
    }

    override fun emitCompleteSegments(): BufferedSink {
        check(!closed) { "closed" }
        // A count of zero means the buffered bytes do not yet fill a segment, so nothing is
        // written.
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) {
            sink.write(buffer, byteCount)
        }
        return this
    }

    override fun flush() {
        check(!closed) { "closed" }
        // Unlike emitCompleteSegments, flush also sends a partial segment, and it flushes
        // downstream even when nothing was buffered.
        if (buffer.size > 0L) {
            sink.write(buffer, buffer.size)
        }
        sink.flush()
    }

    override fun close() {
        // A second close does nothing.
        if (closed) return

        // Both steps are attempted, the first failure is kept, and closed is set before
        // rethrowing, so a failed close is not retried.
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0) {
                sink.write(buffer, buffer.size)
            }
        } catch (e: Throwable) {
            thrown = e;
        }
        try {
            sink.close()
        } catch (e: Throwable) {
            thrown = thrown ?: e
        }
        closed = true
        if (thrown != null) {
            throw thrown
        }
    }

    override fun isOpen() = !closed
    override fun timeout() = sink.timeout()
    override fun toString() = "buffer($sink)"

    override fun outputStream(): OutputStream {
        return object : OutputStream() {
            override fun write(data: Int) {
                if (!closed) {
                    // Only the low 8 bits are kept, as the OutputStream contract requires, e.g.
                    // 0x1FF is written as 0xFF.
                    buffer.writeByte(data.toByte().toInt())
                    emitCompleteSegments()
                    return
                }
                // A write after close goes to throwIoException rather than failing through check
                // as the sink methods do.
                throwIoException("closed")
            }
            override fun write(data: ByteArray, offset: Int, byteCount: Int) {
                if (!closed) {
                    buffer.write(data, offset, byteCount)
                    emitCompleteSegments()
                    return
                }
                throwIoException("closed")
            }
            override fun flush() {
                // Flushing after close is ignored rather than failing.
                if (!closed) this@RealBufferedSink.flush()
            }
            override fun close() = this@RealBufferedSink.close()
            override fun toString() = "${this@RealBufferedSink}.outputStream()"
        }
    }
}
