/*
 * Adapts a BiArgFunction to RxJava's BiFunction: both arguments go straight through, and the
 * result must be a ValuePair.
 */
package unnamed;

import io.reactivex.functions.BiFunction;

public final class BiFunctionAdapter2 implements BiFunction {
  public final BiArgFunction function;

  public BiFunctionAdapter2(BiArgFunction function) {
    this.function = function;
  }

  @Override
  public final Object apply(Object arg0, Object arg1) {
    return (ValuePair) this.function.invoke(arg0, arg1);
  }
}
