/*
 * Declares a closeable byte source that reads into a Buffer and exposes its Timeout.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

public interface Source : Closeable {
    @Throws(IOException::class)
    public fun read(sink: Buffer, byteCount: Long): Long

    public fun timeout(): Timeout
}
