/*
 * Discards everything written to it by skipping the bytes from the source buffer; flush and close
 * do nothing.
 */
package unnamed

import okio.Buffer
import okio.Timeout

private class NullSink : ByteSink {
    override fun timeout(): Timeout = Timeout.NONE

    override fun write(
        source: Buffer,
        byteCount: Long,
    ) {
        source.skip(byteCount)
    }

    override fun flush() {
    }

    override fun close() {
    }
}
