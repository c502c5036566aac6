/*
 * Segment that stores offset, timescale, frame count and a live flag alongside its base class,
 * reporting length as its duration and timescale as its rate. The two shorter constructors mark
 * segments original, while withDuration builds a copy marked not original.
 */
package unnamed;

/**
 * A segment with a fixed rate and frame count.
 */
public final class TimedSegment extends SegmentBase implements TimeSource {
    public final long offset;
    public final int timescale;
    public final int frameCount;
    public final boolean isLive;

    public final long durationUs;

    public TimedSegment(long length, long startOffset, int rate, int frames, boolean live, boolean isOriginal) {
        super(length, startOffset, rate, frames, live, isOriginal);
        offset = startOffset;
        timescale = rate;
        frameCount = frames;
        isLive = live;
        // Both branches yield length, so an unknown length of -1 stays -1.
        durationUs = (length == -1) ? -1 : length;
    }

    public TimedSegment(long length, long startOffset, FrameHeaders.Header header, boolean live) {
        this(length, startOffset, header.timescale, header.frameCount, live, true);
    }

    public TimedSegment(int timescale, int sampleCount, long length, long offset) {
        this(length, offset, timescale, sampleCount, false, true);
    }

    @Override
    public final long peek() {
        return durationUs;
    }

    @Override
    public final int rate() {
        return timescale;
    }

    public final TimedSegment withDuration(long length) {
        // withDuration(5000) gives durationUs 5000 with the same offset, timescale, frame count
        // and live flag.
        return new TimedSegment(length, offset, timescale, frameCount, isLive, false);
    }
}
