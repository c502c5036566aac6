/*
 * Builds a new StateHolder on every call, so callers never share an instance.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class DefaultStateSupplier implements Function0 {
  @Override
  public Object invoke() {
    return new StateHolder();
  }
}
