/*
 * Turns the activity's context-available callback into a call of the component's inject(), passing
 * no context on.
 */
package unnamed;

import android.content.Context;

/**
 * Each callback it receives calls inject() once more.
 */
public final class ReceiveInterestMessageContextInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final InjectableReceiveInterestMessageActivity component;

  public ReceiveInterestMessageContextInjector(InjectableReceiveInterestMessageActivity component) {
    this.component = component;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injection runs when the component's context becomes available.
    this.component.inject();
  }
}
