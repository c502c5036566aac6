/*
 * Converts between objects and JSON text, driven by each Serializer's descriptor. fromJson decodes
 * through a JsonReader2 in OBJ mode and then requires the reader to be at the end of the input.
 * toJson borrows a character array from the shared CharBufferPool, encodes into a JsonWriter and
 * releases the writer in a finally block. DEFAULT is one shared instance built on
 * DefaultSerialCodec.
 */
package unnamed

public abstract class JsonCodec(
    val factory: JsonSchema,
    val options: TaggedSerialCodec
) {

    val pool = BufferPool()

    fun <T> fromJson(deserializer: Serializer<T>, string: String): T {
        val lexer = JsonReader2(string)
        val result = JsonDecoder(this, JsonToken2.OBJ, lexer, deserializer.descriptor, null).decode(deserializer)
        // 10 marks the end of the input
        if (lexer.peek() != 10) {
            // The message shows the character just before the reader's current position.
            lexer.fail("Expected EOF after parsing, but had ${lexer.source[lexer.pos - 1]} instead")
        }
        return result
    }

    fun <T> toJson(serializer: Serializer<T>, value: T): String {
        val result = JsonWriter()
        // The pool is shared across threads, so taking an array and lowering totalSize by its size
        // happen together under its lock.
        val pooled = synchronized(CharBufferPool) {
            val arrays = CharBufferPool.arrays
            val array = if (arrays.isEmpty()) null else arrays.removeLast()
            if (array != null) {
                CharBufferPool.totalSize -= array.size
            }
            array
        }
        // A new 128-character array is used when the pool is empty.
        result.buffer = pooled ?: CharArray(128)
        try {
            val mode = JsonToken2.OBJ
            // One empty slot for each JsonToken2 entry.
            val encoders = arrayOfNulls<ModeEncoder>(JsonToken2.entries.size)
            val encoder = JsonEncoder(DataOutputWriter(result), this, mode, encoders)
            encoder.encode(serializer, value)
            return result.toString()
        } finally {
            // Runs even when encoding throws, so the writer's buffer is released in every case.
            result.release()
        }
    }

    public class DefaultJsonCodec(factory: JsonSchema, options: TaggedSerialCodec) : JsonCodec(factory, options)

    companion object {
        public val DEFAULT: DefaultJsonCodec = DefaultJsonCodec(JsonSchema(), DefaultSerialCodec)
    }
}
