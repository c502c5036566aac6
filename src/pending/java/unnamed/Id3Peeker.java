/*
 * Peeks at the start of an input for consecutive ID3 tags, parsing the first one found and
 * skipping any later ones. Each outer pass scans a ten-byte window that slides one byte per step
 * through a scratch buffer, for at most maxSearchBytes extra positions. When the window starts a
 * tag, the tag is either parsed with a Gestures built on frameCountListener or skipped, its length
 * is added to a running total, and a new pass begins after it. A recognised frame header,
 * exceeding the search limit or end of input resets the peek position, advances it past all
 * counted tag bytes and returns the parsed header, or null if none was parsed.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class Id3Peeker {
    public final ScanBuffer scratch = new ScanBuffer(10);

    public final Metadata2 readId3Tag(PeekableInput input, Gestures.OnSwipeListener frameCountListener, int maxSearchBytes) throws IOException {
        int totalFramesLength = 0;
        Metadata2 id3Header = null;
        while (true) {
            int searchedBytes = 0;
            while (true) {
                // Window of ten bytes in the scratch array: searchedBytes 13 gives the window from
                // index 3 up to 13.
                int windowStart = searchedBytes % 10;
                int windowEnd = windowStart + 10;
                ScanBuffer buffer = scratch;
                // At every tenth step the window would run past index 19. The nine bytes at 10 to
                // 18 move to 0 to 8, and the new byte lands at index 9.
                if (windowStart == 0 && searchedBytes != 0) {
                    // Move the trailing bytes of the previous window to the front
                    byte[] data = buffer.data;
                    System.arraycopy(data, 10, data, 0, 9);
                }
                int readLength;
                // The first peek of a pass fills all ten bytes; later peeks add only the one new
                // byte at the window's end.
                if (searchedBytes == 0) {
                    readLength = 10;
                } else {
                    readLength = 1;
                }
                try {
                    input.peekFully(windowEnd - readLength, readLength, buffer.data);
                } catch (EOFException e) {
                    input.resetPeekPosition();
                    input.advancePeekPosition(totalFramesLength);
                    return id3Header;
                }
                buffer.setPosition(windowStart);
                buffer.setLimit(windowEnd);
                if (buffer.bytesLeft() < 3) {
                    PositionCheck.verify(buffer.position, buffer.limit);
                    return null;
                }
                int marker = buffer.readUnsignedInt24();
                int tagStart = buffer.position -= 3;
                // 4801587 is "ID3"
                if (marker == 4801587) {
                    buffer.skipBytes(6);
                    int framesLength = buffer.readSynchSafeInt();
                    // The ten-byte header is added to the synch-safe body size: a body of 100
                    // gives a tag length of 110.
                    int tagLength = framesLength + 10;
                    // Only the first tag is copied and parsed; the bodies of later tags are
                    // skipped without reading.
                    if (id3Header == null) {
                        byte[] id3Data = new byte[tagLength];
                        System.arraycopy(buffer.data, tagStart, id3Data, 0, 10);
                        input.peekFully(10, framesLength, id3Data);
                        id3Header = new Gestures(frameCountListener).parseTag(tagLength, id3Data);
                    } else {
                        input.advancePeekPosition(framesLength);
                    }
                    totalFramesLength += tagLength;
                    break;
                }
                // A window that neither starts a tag nor gives a frameSize other than -1 moves the
                // search on by one byte.
                if (FrameHeaders.frameSize(buffer.readInt()) == -1) {
                    if (searchedBytes == 0) {
                        // The scratch grows to 20 bytes once, after the first miss, so the window
                        // can slide up to index 19.
                        buffer.ensureCapacity(20);
                    }
                    // With maxSearchBytes 0 only the first position is tried: searchedBytes
                    // becomes 1, exceeds the limit and the scan ends.
                    if (++searchedBytes <= maxSearchBytes) {
                        continue;
                    }
                }
                // Reached on a recognised frame header or past the search limit; the peek is
                // rewound and moved to just after the tags.
                input.resetPeekPosition();
                input.advancePeekPosition(totalFramesLength);
                return id3Header;
            }
        }
    }
}
