/*
 * Fold step that ORs a Boolean accumulator with whether the next chain element is a
 * CopyableElement.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class BooleanOrFunction implements Function2 {

  @Override
  public final Object invoke(Object obj, Object obj2) {
    boolean h;
    ContextChain.Element element = (ContextChain.Element) obj2;
    // A null accumulator throws when it is unboxed.
    h = ((Boolean) obj).booleanValue();
    if (!h) {
      if (element instanceof CopyableElement) {
        h = true;
      } else {
        h = false;
      }
    }
    return Boolean.valueOf(h);
  }
}
