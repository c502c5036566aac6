/*
 * Binary operator that merges the second ImmutableSet builder into the first and returns what
 * combine yields.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.function.BinaryOperator;

public final class SetBuilderCombiner implements BinaryOperator {
  @Override
  @SuppressWarnings("unchecked")
  public final Object apply(Object a, Object b) {
    return ((ImmutableSet.Builder<Object>) a).combine((ImmutableSet.Builder<Object>) b);
  }
}
