/*
 * Abstract Set base class with a set-style equals that can reject a match early. When the other
 * object is also an AbstractSetBase, it is first asked to ensureState, and a differing hash code
 * rejects it at once. Otherwise equality falls back to equal size plus containsAll.
 */
package unnamed;

import java.util.Set;

public abstract class AbstractSetBase extends BaseCollection implements Set {
   public static final int DEFAULT_VALUE;
   public transient ImmutableList2 backingMap;

   static {
      DEFAULT_VALUE = 0;
   }

   public abstract void ensureState();

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof AbstractSetBase) {
            ((AbstractSetBase)other).ensureState();
            // A hash mismatch rejects cheaply, but equal hashes still go on to the full element
            // check below.
            if (other.hashCode() != this.hashCode()) {
               return false;
            }
         }

         if (other == this) {
            return true;
         } else if (other instanceof Set) {
            Set set = (Set)other;
            try {
               // A set that cannot hold or compare these elements may throw NullPointerException
               // or ClassCastException from containsAll, and that is treated as not equal.
               if (this.size() == set.size() && this.containsAll(set)) {
                  return true;
               }
            } catch (NullPointerException | ClassCastException e) {
            }

            return false;
         } else {
            return false;
         }
      }
   }
}
