package unnamed

import java.io.Closeable
import java.io.Flushable
import java.io.IOException
import okio.Timeout

/**
 * Declares a closeable, flushable destination that takes a byte count from a Buffer2 and exposes
 * an okio Timeout.
 */
interface ByteSink : Closeable, Flushable {

    @Throws(IOException::class)
    override fun close()

    fun timeout(): Timeout

    @Throws(IOException::class)
    override fun flush()

    @Throws(IOException::class)
    fun write(source: Buffer2, byteCount: Long)

}
