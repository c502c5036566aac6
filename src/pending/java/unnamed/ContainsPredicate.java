/*
 * Wraps a collection as a one-argument Kotlin function that answers whether its argument is an
 * element of that collection.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.functions.Function1;

public final class ContainsPredicate implements Function1 {

  public final Collection collection;

  public ContainsPredicate(Collection collection) {
    this.collection = collection;
  }

  @Override
  public final Object invoke(Object v1) {
    // Returns a boxed Boolean.
    return this.collection.contains(v1);
  }
}
