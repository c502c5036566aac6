package unnamed

import java.io.IOException
import java.util.zip.Deflater

/**
 * A sink that uses DEFLATE to compress written data into another sink.
 */
public class DeflaterSink(
    private val sink: RealBufferedSink,
    private val deflater: Deflater
) : ByteSink {
    private var closed = false

    /**
     * Moves output of [deflater] into [sink] until the deflater needs more input.
     *
     * If `syncFlush` is true this uses [Deflater.SYNC_FLUSH] so that all pending output is emitted.
     */
    @Throws(IOException::class)
    private fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer

        while (true) {
            // Needs at least one free byte in the tail segment. The deflater writes into s.data
            // from limit up to 8192.
            val s = buffer.writableSegment(1)

            val deflated = try {
                if (syncFlush) {
                    deflater.deflate(
                        s.data,
                        s.limit,
                        8192 - s.limit,
                        Deflater.SYNC_FLUSH
                    )
                } else {
                    deflater.deflate(s.data, s.limit, 8192 - s.limit)
                }
            } catch (e: NullPointerException) {
                throw IOException("Deflater already closed", e)
            }

            // The loop ends only when nothing was produced and the deflater wants input. Zero
            // output without needsInput means output is still pending, so it loops again.
            if (deflated > 0) {
                s.limit += deflated
                buffer.size += deflated
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                if (s.pos == s.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun write(source: Buffer2, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)
        var byteCount = byteCount
        while (byteCount > 0) {
            // Share bytes from the head segment of 'source' with the deflater.
            val head = source.head!!
            val toDeflate = minOf(byteCount, (head.limit - head.pos).toLong()).toInt()
            // The deflater reads head.data in place, so head is recycled only after deflate has
            // consumed those bytes.
            deflater.setInput(head.data, head.pos, toDeflate)

            // Deflate those bytes into sink.
            deflate(false)

            // Mark those bytes as read.
            source.size -= toDeflate.toLong()
            head.pos += toDeflate
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
            byteCount -= toDeflate
        }
        // Drops the deflater's reference to a segment that may already be recycled.
        deflater.setInput(EMPTY_BYTE_ARRAY, 0, 0)
    }

    @Throws(IOException::class)
    override fun flush() {
        // SYNC_FLUSH pushes all pending compressed bytes out before the underlying sink is
        // flushed.
        deflate(true)
        sink.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        // A second close does nothing.
        if (closed) return

        // Emit deflated data to the underlying sink. If this fails, we still need
        // to close the deflater and the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            deflater.finish()
            deflate(false)
        } catch (throwable: Throwable) {
            thrown = throwable
        }

        try {
            deflater.end()
        } catch (throwable: Throwable) {
            if (thrown == null) thrown = throwable
        }

        try {
            sink.close()
        } catch (throwable: Throwable) {
            if (thrown == null) thrown = throwable
        }

        // Set even when a step failed, so a later close cannot end the deflater twice. Only the
        // first failure is rethrown.
        closed = true

        if (thrown != null) throw thrown
    }

    override fun timeout(): Timeout = sink.sink.timeout()

    override fun toString() = "DeflaterSink($sink)"
}
