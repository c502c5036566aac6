/*
 * Passes two boxed floats to its FloatPairHandler, then stores the first one in the FloatHolder,
 * so the holder changes only after accept returns normally.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatPairListener implements Function2 {
   public final FloatPairHandler target;
   public final FloatHolder valueHolder;

   public FloatPairListener(FloatPairHandler target, FloatHolder valueHolder) {
      super();
      this.target = target;
      this.valueHolder = valueHolder;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      float firstValue = (Float) first;
      float secondValue = (Float) second;
      this.target.accept(firstValue, secondValue);
      this.valueHolder.value = firstValue;
      return Unit.INSTANCE;
   }
}
