package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConsumeSecondAction implements Function2 {
   public final Function1 action;

   public ConsumeSecondAction(Function1 action) {
      this.action = action;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The second argument must be UnitValue or null, or the cast throws.
      UnitValue unit = (UnitValue) second;
      action.invoke(first);
      return UnitValue.INSTANCE;
   }
}
