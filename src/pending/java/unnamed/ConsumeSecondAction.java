package unnamed;

public final class ConsumeSecondAction implements TwoArgFunction {
   public final OneArgFunction action;

   public ConsumeSecondAction(OneArgFunction action) {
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
