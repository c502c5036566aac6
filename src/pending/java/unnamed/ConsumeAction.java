/*
 * One-shot consumer of a pending PermissionRequest held in a HostState: any non-null request goes
 * to the callback, and then the holder is cleared.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConsumeAction implements Function0 {
  public final Function1 onValue;

  public final HostState holder;

  public ConsumeAction(Function1 function1, HostState holder) {
    this.onValue = function1;
    this.holder = holder;
  }

  @Override
  public final Object invoke() {
    HostState holder = this.holder;

    PermissionRequest requestPermission = (PermissionRequest)holder.getValue();
    if (requestPermission != null) {
      onValue.invoke(requestPermission);
    }

    // Clearing runs even when the value was null, and it runs after the callback, so a value that
    // the callback stores in the holder is erased.
    holder.setValue(null);
    return Unit.INSTANCE;
  }
}
