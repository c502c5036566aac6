/*
 * ID3 chapter frame tagged "CHAP", holding an element id, start and end times, start and end
 * offsets, and nested sub-frames. Equality compares every field, and sub-frames are compared
 * element by element.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterFrame extends Id3Frame {

    public final String elementId;

    public final int startTime;

    public final int endTime;

    public final long startOffset;

    public final long endOffset;

    public final Id3Frame[] subFrames;

    public ChapterFrame(String str, int i, int i2, long j, long j2, Id3Frame[] id3FrameArr) {
        super("CHAP");
        this.elementId = str;
        this.startTime = i;
        this.endTime = i2;
        this.startOffset = j;
        this.endOffset = j2;
        this.subFrames = id3FrameArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && ChapterFrame.class == obj.getClass()) {
                ChapterFrame other = (ChapterFrame) obj;
                return this.startTime == other.startTime && this.endTime == other.endTime && this.startOffset == other.startOffset && this.endOffset == other.endOffset && this.elementId.equals(other.elementId) && Arrays.equals(this.subFrames, other.subFrames);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The times and offsets are mixed with the 31 multiplier, each long offset cut to its low
        // 32 bits. With start 1, end 2 and zero offsets, the prefix is 487678670 before the
        // element id's hash is added. Sub-frames are left out of the hash, which still agrees with
        // equals.
        int result = ((((527 + this.startTime) * 31 + this.endTime) * 31 + (int) this.startOffset) * 31 + (int) this.endOffset) * 31;
        return this.elementId.hashCode() + result;
    }
}
