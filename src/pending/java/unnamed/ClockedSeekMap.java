/*
 * Maps time to byte positions for fixed-size blocks between startPosition and endPosition, using
 * the format's block size and frame rate. The constructor derives the block count and duration
 * once. getSeekPoints turns a time into a clamped block index and returns one or two seek points
 * around it.
 */
package unnamed;

import java.math.RoundingMode;

public final class ClockedSeekMap implements Timed
{
    public ClockedSeekMap(
            final WavFormatInfo wavFormat,
            final int framesPerBlock,
            final long startPosition,
            final long endPosition) {
        source = wavFormat;
        frameSize = framesPerBlock;
        startUs = startPosition;
        // Integer division drops a trailing partial block; for example, 1000 bytes with blockSize
        // 4 gives 250.
        frameCount = (endPosition - startPosition) / wavFormat.blockSize;
        durationUs = this.frameToTimeUs(frameCount);
    }

    @Override
    public long getDurationUs()
    {
        return durationUs;
    }

    public final long frameToTimeUs(final long n)
    {
        // n blocks last n * frameSize / frameRateHz seconds, scaled to microseconds and rounded
        // down; for example, 250 blocks of 1 frame at 1000 Hz give 250000.
        long numerator = n * frameSize;
        long l = source.frameRateHz;

        return ColorFormat.scaleLargeValue(numerator, 1_000_000L, l, RoundingMode.DOWN);
    }

    @Override
    public boolean isSeekable()
    {
        return true;
    }

    @Override
    public SeekPoints getSeekPoints(final long n) {
        // Time to index truncates, and clamping maps times past the end to the last block.
        final long frameIndex = source.frameRateHz * n / (frameSize * 1_000_000L);
        final long lastFrame = this.frameCount - 1L;
        final long index = ColorFormat.constrainValue(frameIndex, 0L, lastFrame);
        final long position = index * source.blockSize + startUs;
        final long seekTimeUs = frameToTimeUs(index);
        final SeekPoint seekPoint = new SeekPoint(seekTimeUs, position);
        // A second point is added unless the time falls exactly on a block start or the index is
        // the last block.
        if (seekTimeUs < n && index != lastFrame)
        {
            final long nextTimeUs = frameToTimeUs(index + 1L);
            return new SeekPoints(seekPoint, new SeekPoint(nextTimeUs, position + this.source.blockSize));
        }
        return new SeekPoints(seekPoint, seekPoint);
    }
    
    public final WavFormatInfo source;
    public final int frameSize;
    public final long startUs;
    public final long frameCount;
    public final long durationUs;
}
