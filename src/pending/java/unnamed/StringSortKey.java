/*
 * ComparableHolder typed for String that adds no behaviour of its own.
 */
package unnamed;

public final class StringSortKey extends ComparableHolder<String> {
    public StringSortKey(Comparable comparable) {
        super(comparable);
    }
}
