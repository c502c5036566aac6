/*
 * Decodes a private data frame from an array-backed buffer into a single metadata entry. The frame
 * holds, in order, two strings (owner and key), two longs (start and end), and a data chunk that
 * runs to the buffer's limit.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class ByteBufferDecoder extends TaggedSerialCodec {
    public ByteBufferDecoder() {
        super(0);
    }

    @Override
    public final Metadata2 createFromBuffer(RequestContext request, ByteBuffer buffer) {
        ParsableByteArray privateFrame = new ParsableByteArray(buffer.array(), buffer.limit());
        // checkNotNull throws if either string comes back null.
        String owner = Preconditions.checkNotNull(privateFrame.readString());
        String key = Preconditions.checkNotNull(privateFrame.readString());
        long start = privateFrame.readLong();
        long end = privateFrame.readLong();
        byte[] chunk = Arrays.copyOfRange(
                privateFrame.data,
                privateFrame.position,
                privateFrame.limit
        );
        Metadata2.Entry[] entries = {new ChunkEntry(owner, key, start, end, chunk)};
        return new Metadata2(entries);
    }

    /**
     * The integer argument is ignored; both constructors build the same decoder.
     */
    public ByteBufferDecoder(int i) {
        super(0);
    }
}
