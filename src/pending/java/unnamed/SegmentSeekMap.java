/*
 * Seek map built from parallel lists of byte offsets and times that every method grows together.
 * When the first time is above zero, a (0, 0) point is put in front; an empty map is not seekable.
 */
package unnamed;

import androidx.media3.common.util.LongArray;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import com.google.common.base.Preconditions;

public final class SegmentSeekMap implements SeekMap {

    public final LongArray offsets;

    public final LongArray timesUs;

    public long durationUs;

    public SegmentSeekMap(long[] offsetValues, long[] timeValues, long durationUs) {
        // Mismatched lengths throw IllegalArgumentException before anything is stored.
        Preconditions.checkArgument(offsetValues.length == timeValues.length);
        int length = timeValues.length;
        if (length <= 0 || timeValues[0] <= 0) {
            this.offsets = new LongArray(length);
            this.timesUs = new LongArray(length);
        } else {
            // One extra slot holds the zero point; for example, times [500, 900] become [0, 500,
            // 900].
            int i = length + 1;
            this.offsets = new LongArray(i);
            this.timesUs = new LongArray(i);
            this.offsets.add(0L);
            this.timesUs.add(0L);
        }
        this.offsets.addAll(offsetValues);
        this.timesUs.addAll(timeValues);
        this.durationUs = durationUs;
    }

    public final void append(long timeUs, long offset) {
        // Mirrors the constructor: only an append to an empty map with a time above zero adds the
        // zero point first.
        if (this.timesUs.size() == 0 && timeUs > 0) {
            this.offsets.add(0L);
            this.timesUs.add(0L);
        }
        this.offsets.add(offset);
        this.timesUs.add(timeUs);
    }

    public final long getTimeUs(long offset) {
        if (this.timesUs.size() == 0) {
            // An empty map returns -9223372036854775807, which is Long.MIN_VALUE + 1.
            return -9223372036854775807L;
        }
        LongArray times = this.timesUs;
        int index = ArraySearch.floorIndex(this.offsets, offset);
        return times.get(index);
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (this.timesUs.size() == 0) {
            SeekPoint start = SeekPoint.START;
            return new SeekMap.SeekPoints(start, start);
        }
        LongArray times = this.timesUs;
        int index = ArraySearch.floorIndex(times, timeUs);
        long foundTimeUs = times.get(index);
        LongArray positions = this.offsets;
        SeekPoint first = new SeekPoint(foundTimeUs, positions.get(index));
        // An exact hit or the last point gives one point twice. For example, with times [0,
        // 1000000, 2000000] and index 1 for 1500000, the points are at 1000000 and 2000000 with
        // their offsets.
        if (foundTimeUs == timeUs || index == times.size() - 1) {
            return new SeekMap.SeekPoints(first, first);
        }
        int next = index + 1;
        return new SeekMap.SeekPoints(first, new SeekPoint(times.get(next), positions.get(next)));
    }

    @Override
    public final boolean isSeekable() {
        return this.timesUs.size() > 0;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    public final boolean isNearLastSample(long timeUs) {
        int i = this.timesUs.size();
        // True when timeUs is less than 100000 past the last stored time, which also covers any
        // earlier time because the difference is then negative.
        return i != 0 && timeUs - this.timesUs.get(i - 1) < 100000;
    }

    public final void setDurationUs(long durationUs) {
        this.durationUs = durationUs;
    }
}
