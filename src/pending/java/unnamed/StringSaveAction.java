/*
 * Handles a new string by setting enabledState to true, storing the string in valueState, then
 * passing it to action, so action runs only after both states are updated.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringSaveAction implements Function1 {
   public final Function1 action;
   public final HostState enabledState;
   public final HostState valueState;

   public StringSaveAction(Function1 action, HostState enabledState, HostState valueState) {
      this.action = action;
      this.enabledState = enabledState;
      this.valueState = valueState;
   }

   @Override
   public final Object invoke(Object object) {
      String it = (String)object;
      enabledState.setValue(Boolean.TRUE);
      valueState.setValue(it);
      action.invoke(it);
      return Unit.INSTANCE;
   }
}
