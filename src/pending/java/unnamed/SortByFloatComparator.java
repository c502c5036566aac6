/*
 * Orders ScoredItems entries by ascending score using Float.compare, so NaN sorts after every
 * number and -0.0 sorts before 0.0.
 */
package unnamed;

import java.util.Comparator;

public final class SortByFloatComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ScoredItems.Entry it = (ScoredItems.Entry) obj;
        ScoredItems.Entry it2 = (ScoredItems.Entry) obj2;
        float f = it.score;
        return Float.compare(f, it2.score);
    }
}
