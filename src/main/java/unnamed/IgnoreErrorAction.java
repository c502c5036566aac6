/*
 * Casts its argument to Throwable and returns Unit without acting on it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreErrorAction implements Function1 {
   @Override
   public final Object invoke(Object value) {
      Throwable error = (Throwable)value;
      return Unit.INSTANCE;
   }
}
