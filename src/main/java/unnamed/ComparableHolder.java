/*
 * Wraps one comparable value so that ordering, equality, hashing and printing all come from that
 * value alone. compareTo and equals unwrap another holder to reach its value, while compareTo
 * passes any other non-null object straight to the value.
 */
package unnamed;

public abstract class ComparableHolder<T extends Comparable>
    implements Comparable {
    public final T value;

    public ComparableHolder(T item) {
        this.value = item;
    }

    @Override
    public int compareTo(Object other) {
        // Null sorts below every holder: comparing a holder with null yields 1.
        if (other == null)
            return 1;
        return value.compareTo(other instanceof ComparableHolder ? ((ComparableHolder) other).value : other);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null)
            return false;
        if (other instanceof ComparableHolder && value.equals(((ComparableHolder) other).value))
            return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value.toString();
    }
}
