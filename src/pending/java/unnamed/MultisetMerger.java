/*
 * A binary operator that casts both operands to Multiset and returns ImmutableSortedMultiset.g
 * applied to them in the order given.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import java.util.function.BinaryOperator;

public final class MultisetMerger implements BinaryOperator {
   @Override
   public final Object apply(Object first, Object second) {
      return ImmutableSortedMultiset.g((Multiset)first, (Multiset)second);
   }
}
