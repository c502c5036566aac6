/*
 * Forwards each element to ImmutableSortedMultiset.e and returns its int result.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

public final class ElementCounter implements ToIntFunction {
    @Override
    public final int applyAsInt(Object element) {
        return ImmutableSortedMultiset.e(element);
    }
}
