/*
 * Shared no-argument callback that reads EmptyStates.ENTRIES and then always returns the empty
 * list.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;

public final class EmptyStateCallback implements Function0 {
   public static final EmptyStateCallback INSTANCE = new EmptyStateCallback();

   @Override
   public final Object invoke() {
      Set<StateRegistry.Entry> entries = EmptyStates.ENTRIES;
      // Returns the shared empty-list instance, so callers always receive no entries.
      return EmptyList.INSTANCE;
   }
}
