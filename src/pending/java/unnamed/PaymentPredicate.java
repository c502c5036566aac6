/*
 * Stateless predicate, shared through INSTANCE, that returns Boolean true when the argument's
 * type-constructor descriptor is a ParameterItem or ItemData. It returns false for a null
 * descriptor or any other type. The argument must be a WrappedModifier, or the cast throws
 * ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class PaymentPredicate implements Function1 {
   public static final PaymentPredicate INSTANCE = new PaymentPredicate();

   @Override
   public final Object invoke(Object o) {
      CopyableModifier modifier = (WrappedModifier) o;
      modifier.getClass();
      Account2 descriptor = modifier.getTypeConstructor().getDescriptor();
      boolean result;
      if (descriptor != null) {
         if (descriptor instanceof ParameterItem || descriptor instanceof ItemData) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }
}
