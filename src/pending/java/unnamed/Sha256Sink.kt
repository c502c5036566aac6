/*
 * Forwards writes to a wrapped sink while feeding the same bytes into a SHA-256 digest, so hash()
 * covers everything written so far.
 */
package unnamed

import java.security.MessageDigest
import java.util.Objects

import kotlin.math.min

class Sha256Sink(sink: DataSink) : ForwardingDataSink(sink) {
    private val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")

    /**
     * digest() also resets the MessageDigest, so a second call covers only bytes written after the
     * first.
     */
    fun hash(): ImmutableBytes {
        messageDigest.run {
            return ImmutableBytes(Objects.requireNonNull(digest()))
        }
    }

    override fun write(source: SegmentBuffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)

        var remaining = byteCount
        var s = source.head!!
        while (remaining > 0) {
            val toHash = min(remaining, (s.limit - s.pos).toLong()).toInt()
            messageDigest.update(s.data, s.pos, toHash)
            remaining -= toHash.toLong()

            s = s.next!!
        }

        // The loop only reads segments and never advances pos, so the same bytes remain in source
        // to forward.
        super.write(source, byteCount)
    }

    companion object {
        @JvmStatic
        fun create(sink: DataSink): Sha256Sink = Sha256Sink(sink)
    }
}
