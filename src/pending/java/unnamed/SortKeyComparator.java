/*
 * Orders key points by ascending integer position; for positions 3 and 7, compare returns a
 * negative value.
 */
package unnamed;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((WaveKeyframes.KeyPoint) obj).position, ((WaveKeyframes.KeyPoint) obj2).position);
    }
}
