package unnamed;

import com.google.common.collect.ImmutableSortedMap;

import java.util.function.BinaryOperator;

/**
 * Combines two ImmutableSortedMap builders through Builder.combine and returns what that call
 * returns.
 */
public final class ImmutableSortedMapMerger implements BinaryOperator {
    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((ImmutableSortedMap.Builder) obj).combine((ImmutableSortedMap.Builder) obj2);
    }
}
