/*
 * A SortedArrayMap with Object keys and values, created with an initial capacity.
 */
package unnamed;

public final class ObjectKeyedMap extends SortedArrayMap<Object, Object> {
    public ObjectKeyedMap(final int capacity) {
        super(capacity);
    }
}
