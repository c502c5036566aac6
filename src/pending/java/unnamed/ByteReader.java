/*
 * Reads 16-bit values from a buffer window starting at offset; positions at or past length read as
 * 0 rather than touching the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteReader {
    public ByteBuffer buffer;
    public int length;
    public int offset;
    public int version;

    public ByteReader() {
        SerialHelper.ensureInstance();
    }

    public final int readShort(int position) {
        if (position < this.length) {
            return this.buffer.getShort(this.offset + position);
        }
        return 0;
    }
}
