package unnamed;

import java.io.Serializable;

/**
 * Serializable mutable box for one value; toString gives "null" while the value is null.
 */
public final class ValueHolder4<T> implements Serializable {
    public T value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
