/*
 * Guava Function that casts its argument to Iterable and returns a new iterator over it.
 */
package unnamed;

import com.google.common.base.Function;

public final class IteratorFunction implements Function {

    @Override
    public final Object apply(final Object o) {
        return ((Iterable) o).iterator();
    }
}
