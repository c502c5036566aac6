/*
 * Reads and writes a response record as text lines: the status code, the request time, the
 * response time, a header count, then one "name:value" line per header value. readResponse parses
 * exactly the layout that writeResponse produces, so a change to either must match the other.
 */
package unnamed

import java.io.IOException
import okio.BufferedSink

object HeaderCodec {
    fun readResponse(source: BufferedSourceReader): ResponseRecord? {
        // Lines are read in a fixed order: code, request millis, response millis, then header
        // count. Text that is not a number throws from toInt or toLong.
        val readUtf8LineStrict = source.readLineStrict(Long.MAX_VALUE).toInt()
        val readUtf8LineStrict2 = source.readLineStrict(Long.MAX_VALUE).toLong()
        val readUtf8LineStrict3 = source.readLineStrict(Long.MAX_VALUE).toLong()
        val builder: ResponseHeaders.Builder = ResponseHeaders.Builder()
        val readUtf8LineStrict4 = source.readLineStrict(Long.MAX_VALUE).toInt()
        for (i in 0 until readUtf8LineStrict4) {
            val line = source.readLineStrict(Long.MAX_VALUE)
            val indexOf = line.indexOf(':')
            if (indexOf == -1) {
                ErrorUtils.fail("Unexpected header: ${line}")
                return null
            } else {
                // Only the name is trimmed, and the value keeps everything after the first colon.
                // For example, "a: b:c" gives the name "a" and the value " b:c".
                val name = line.substring(0, indexOf).trim()
                val value = line.substring(indexOf + 1)
                builder.add(name, value)
            }
        }
        return ResponseRecord(
            readUtf8LineStrict,
            readUtf8LineStrict2,
            readUtf8LineStrict3,
            ResponseHeaders(MapUtils.copyOf(builder.data))
        )
    }

    @Throws(IOException::class)
    fun writeResponse(response: ResponseRecord, sink: BufferedSink) {
        sink.writeDecimalLong(response.code.toLong())
        // Byte 10 is the newline that ends each line read back by readLineStrict.
        sink.writeByte(10)
        sink.writeDecimalLong(response.requestMillis)
        sink.writeByte(10)
        sink.writeDecimalLong(response.responseMillis)
        sink.writeByte(10)
        val entries = response.headers.data.entries
        // The count totals the values over all names, not the names themselves, because each value
        // gets its own line; {A:[x,y], B:[z]} writes 3.
        var i = 0
        for (entry in entries) {
            i += entry.value.size
        }
        sink.writeDecimalLong(i.toLong())
        sink.writeByte(10)
        for (entry in entries) {
            for (s in entry.value) {
                sink.writeUtf8(entry.key)
                sink.writeUtf8(":")
                sink.writeUtf8(s)
                sink.writeByte(10)
            }
        }
    }
}
