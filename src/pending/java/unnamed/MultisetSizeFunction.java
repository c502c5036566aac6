/*
 * ToIntFunction that passes each object to ImmutableMultiset.a and returns that int.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;

import java.util.function.ToIntFunction;

public final class MultisetSizeFunction implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return ImmutableMultiset.a(obj);
    }
}
