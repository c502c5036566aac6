/*
 * Orders DistanceItem objects by ascending distance by returning the difference, so 3 against 7
 * gives -4.
 */
package unnamed;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        DistanceItem distanceItem = (DistanceItem) obj;
        DistanceItem distanceItem2 = (DistanceItem) obj2;
        return distanceItem.distance - distanceItem2.distance;
    }
}
