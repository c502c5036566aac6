package unnamed;

import com.google.common.base.Preconditions;

public final class SegmentSeekMap implements alb {

    public final vj7 offsets;

    public final vj7 timesUs;

    public long durationUs;

    public SegmentSeekMap(long[] offsetValues, long[] timeValues, long durationUs) {
        Preconditions.checkArgument(offsetValues.length == timeValues.length);
        int length = timeValues.length;
        // A positive first time gets an extra 0 time and 0 offset stored ahead of the arrays, with
        // capacity one larger. Times {500, 900} become {0, 500, 900}.
        if (length <= 0 || timeValues[0] <= 0) {
            this.offsets = new vj7(length);
            this.timesUs = new vj7(length);
        } else {
            int i = length + 1;
            this.offsets = new vj7(i);
            this.timesUs = new vj7(i);
            this.offsets.a(0L);
            this.timesUs.a(0L);
        }
        this.offsets.b(offsetValues);
        this.timesUs.b(timeValues);
        this.durationUs = durationUs;
    }

    public final void append(long timeUs, long offset) {
        // The same leading zero point is added when the first appended time is positive.
        if (this.timesUs.a == 0 && timeUs > 0) {
            this.offsets.a(0L);
            this.timesUs.a(0L);
        }
        this.offsets.a(offset);
        this.timesUs.a(timeUs);
    }

    public final long getTimeUs(long offset) {
        if (this.timesUs.a == 0) {
            // -9223372036854775807 is returned when no points are stored.
            return -9223372036854775807L;
        }
        vj7 times = this.timesUs;
        int index = ArraySearch.floorIndex(this.offsets, offset);
        return times.c(index);
    }

    @Override
    public final alb.a d(long timeUs) {
        if (this.timesUs.a == 0) {
            clb start = clb.c;
            return new alb.a(start, start);
        }
        vj7 times = this.timesUs;
        int index = ArraySearch.floorIndex(times, timeUs);
        long foundTimeUs = times.c(index);
        vj7 positions = this.offsets;
        clb first = new clb(foundTimeUs, positions.c(index));
        // An exact hit or the last point gives one seek point. Otherwise the result is the point
        // at or before timeUs together with the next one.
        if (foundTimeUs == timeUs || index == times.a - 1) {
            return new alb.a(first, first);
        }
        int next = index + 1;
        return new alb.a(first, new clb(times.c(next), positions.c(next)));
    }

    @Override
    public final boolean f() {
        return this.timesUs.a > 0;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    public final boolean isNearLastSample(long timeUs) {
        int i = this.timesUs.a;
        // True when timeUs is less than 100000 past the last stored time. Any earlier time gives a
        // negative difference, so it is also true.
        return i != 0 && timeUs - this.timesUs.c(i - 1) < 100000;
    }

    public final void setDurationUs(long durationUs) {
        this.durationUs = durationUs;
    }
}
