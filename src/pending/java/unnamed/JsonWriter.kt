/*
 * Collects text in a growable char buffer. append copies strings unchanged, appendQuoted wraps a
 * string in quotes and escapes the characters flagged in JsonEscapes.escapeMarkers, and release
 * offers the buffer to the SharedState pool. buffer is lateinit and must be assigned before any
 * call. length counts the chars written, and toString copies out that many.
 */
package unnamed

class JsonWriter {
    lateinit var buffer: CharArray

    var length = 0

    /**
     * The buffer grows unless its capacity is strictly greater than used + needed, and the new
     * size is the larger of used*2 and that sum. For example, capacity 16, used 10 and needed 8
     * give 18; since 18 < 20, the new size is 20.
     */
    fun ensureCapacity(used: Int, needed: Int) {
        val requiredSize = used + needed
        if (buffer.size > requiredSize) return
        val newSize = if (requiredSize < used * 2) used * 2 else requiredSize
        buffer = buffer.copyOf(newSize)
    }

    fun release() {
        val localBuffer = buffer
        // Locking on SharedState keeps count and items in step across threads. A buffer that would
        // bring the pooled total to POOL_SIZE or beyond is not added.
        synchronized(SharedState) {
            if (localBuffer.size + SharedState.count < JsonPoolSize.POOL_SIZE) {
                SharedState.count += localBuffer.size
                SharedState.items.addLast(localBuffer)
            }
        }
    }

    fun append(value: String) {
        if (value.isEmpty()) return
        ensureCapacity(this.length, value.length)
        value.toCharArray(this.buffer, this.length, 0, value.length)
        this.length += value.length
    }

    fun appendLong(value: Long) {
        this.append(value.toString())
    }

    /**
     * The raw value is first copied in after the opening quote. If no char needs escaping, only
     * the closing quote is added at valueEnd.
     */
    fun appendQuoted(value: String) {
        this.ensureCapacity(this.length, value.length + 2)
        val quoteIndex = this.length
        val firstCharIndex = quoteIndex + 1
        buffer[quoteIndex] = '\"'

        val valueEnd = firstCharIndex + value.length
        value.toCharArray(this.buffer, firstCharIndex, 0, value.length)

        var start = firstCharIndex
        while (start < valueEnd) {
            if (buffer[start].code < JsonEscapes.escapeMarkers.size && JsonEscapes.escapeMarkers[buffer[start].code].toInt() != 0) {
                // An escaped character was found: rewrite the rest of the string from here on
                var current = start - firstCharIndex - 1
                // current starts one before the flagged char's index in value. Each step reserves
                // 2 chars and writes one of three things: the escapeStrings text when the marker
                // is 1, a backslash plus the marker as a char for any other nonzero marker, or the
                // char itself. This overwrites the raw copy from start onward.
                while (++current < value.length) {
                    this.ensureCapacity(start, 2)
                    val ch = value[current]
                    if (ch.code < JsonEscapes.escapeMarkers.size) {
                        val mapping = JsonEscapes.escapeMarkers[ch.code].toInt()
                        if (mapping != 0) {
                            if (mapping == 1) {
                                val escapeStr = JsonEscapes.escapeStrings[ch.code]!!
                                this.ensureCapacity(start, escapeStr.length)
                                escapeStr.toCharArray(this.buffer, start, 0, escapeStr.length)
                                start += escapeStr.length
                                this.length = start
                            } else {
                                this.buffer[start] = '\\'
                                this.buffer[start + 1] = mapping.toChar()
                                start += 2
                                this.length = start
                            }
                        } else {
                            this.buffer[start++] = ch
                        }
                    } else {
                        this.buffer[start++] = ch
                    }
                }
                this.ensureCapacity(start, 1)
                this.buffer[start++] = '\"'
                this.length = start
                return
            }
            ++start
        }
        this.buffer[start] = '\"'
        this.length = start + 1
    }


    override fun toString(): String = String(buffer, 0, length)
}
