/*
 * Wraps a TextContent: writes all of it to a sink, closes it, and compares and hashes by that
 * source.
 */
package unnamed

class SourceResponseBody(private val source: TextContent) : AutoCloseable {
    fun writeTo(sink: Buffer2) {
        source.readAll(sink)
    }
    override fun close() = source.close()
    override fun equals(other: Any?): Boolean = when {
        other is SourceResponseBody -> source == other.source
        else -> false
    }
    override fun hashCode() = source.hashCode()
    override fun toString() = "SourceResponseBody(source=$source)"
}
