/*
 * Writes primitive values into a JSON writer buffer: every integer type is widened to Long and
 * appended as a number, and strings are appended quoted. isEnabled changes only through disable,
 * and flush and close do nothing unless overridden.
 */
package unnamed

 open class DataOutputWriter(protected val buffer: JsonWriterBuffer) {
    var isEnabled: Boolean = true

    open fun writeByte(data: Byte) = buffer.appendLong(data.toLong())
    /**
     * The only non-open writer; the char is appended as is, without quoting.
     */
    fun writeChar(data: Char) = buffer.append(data)
    open fun writeInt(data: Int) = buffer.appendLong(data.toLong())
    open fun writeLong(data: Long) = buffer.appendLong(data)
    open fun writeShort(data: Short) = buffer.appendLong(data.toLong())
    open fun writeString(data: String) = buffer.appendQuoted(data)

    open fun disable() {
        isEnabled = false
    }

    open fun flush() {}
    open fun close() {}
}
