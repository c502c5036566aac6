/*
 * Orders VideoTrackSelection.TrackInfo by primaryScore, and by secondaryScore only when the
 * primary scores tie.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.util.Comparator;

public final class RankComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        VideoTrackSelection.TrackInfo first = (VideoTrackSelection.TrackInfo) obj;
        VideoTrackSelection.TrackInfo second = (VideoTrackSelection.TrackInfo) obj2;
        // The direction comes from the first argument alone: SCORE_ORDERING when it is within
        // limits and supported, and the reversed ordering otherwise.
        Ordering ordering = first.withinLimits && first.supported ? VideoTrackSelection.SCORE_ORDERING : VideoTrackSelection.SCORE_ORDERING.reverse();
        return ComparisonChain.start().compare(Integer.valueOf(first.primaryScore), Integer.valueOf(second.primaryScore), ordering).compare(Integer.valueOf(first.secondaryScore), Integer.valueOf(second.secondaryScore), ordering).result();
    }
}
