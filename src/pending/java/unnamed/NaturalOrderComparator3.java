/*
 * Comparator that casts both arguments to Comparable and passes them to Util.a.
 */
package unnamed;

import com.google.firebase.firestore.util.Util;

import java.util.Comparator;

public final class NaturalOrderComparator3 implements Comparator {
  @Override
  public final int compare(Object left, Object right) {
    return Util.a((Comparable) left, (Comparable) right);
  }
}
