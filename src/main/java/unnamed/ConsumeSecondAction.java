package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ConsumeSecondAction implements Function2 {
   public final Function1 action;

   public ConsumeSecondAction(Function1 action) {
      this.action = action;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The second argument must be Unit or null, or the cast throws.
      Unit unit = (Unit) second;
      action.invoke(first);
      return Unit.INSTANCE;
   }
}
