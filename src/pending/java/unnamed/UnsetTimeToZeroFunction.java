/*
 * Guava Function giving a cue group's start time in microseconds, with media3's C.TIME_UNSET
 * mapped to 0.
 */
package unnamed;

import com.google.common.base.Function;

public final class UnsetTimeToZeroFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        long j = ((androidx.media3.extractor.text.CuesWithTiming) obj).startTimeUs;
        return j == -9223372036854775807L ? 0L : j;
    }
}
