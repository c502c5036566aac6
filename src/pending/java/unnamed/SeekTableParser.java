/*
 * Reads a seek table block from a byte buffer into parallel arrays of sample positions and byte
 * offsets. It stops early at the first placeholder point and always leaves the buffer at the end
 * of the block.
 */
package unnamed;

import java.util.Arrays;

public final class SeekTableParser {

    public static StreamMetadata.SeekTable parseSeekTable(final ParsableByteArray data) {
        data.skipBytes(1);
        int length = data.readUnsignedInt24();
        // origin is the end of the block. For length 54, the table has 54 / 18 = 3 points and ends
        // 54 bytes after the length field.
        final long origin = (long) data.position + length;
        final int pointCount = length / 18;
        long[] timesUs = new long[pointCount];
        long[] offsets = new long[pointCount];
        for (int index = 0; index < pointCount; ++index) {
            final long timeSample = data.readLong();
            // A sample of -1 marks a placeholder point; the table ends there.
            if (timeSample == -1L) {
                timesUs = Arrays.copyOf(timesUs, index);
                offsets = Arrays.copyOf(offsets, index);
                break;
            }
            timesUs[index] = timeSample;
            offsets[index] = data.readLong();
            // Each point takes 18 bytes: two 8-byte longs that are read, plus 2 bytes that are
            // skipped.
            data.skipBytes(2);
        }
        // Skips whatever is left, such as points after a placeholder or a remainder when length is
        // not divisible by 18.
        data.skipBytes((int) (origin - data.position));
        return new StreamMetadata.SeekTable(timesUs, offsets);
    }
}
