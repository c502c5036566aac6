/*
 * Orders collection entries ascending by their item's index. Integer.compare is used so that large
 * values of opposite sign cannot overflow, as subtraction could.
 */
package unnamed;

import java.util.Comparator;

public final class ByIndexComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        IndexedCollection.Entry first = (IndexedCollection.Entry) obj;
        IndexedCollection.Entry second = (IndexedCollection.Entry) obj2;
        return Integer.compare(first.item.index, second.item.index);
    }
}
