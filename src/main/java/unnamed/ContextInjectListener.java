/*
 * Calls the component's inject method as soon as a context is reported available; the context
 * passed in is ignored.
 */
package unnamed;

import android.content.Context;

public final class ContextInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
  public final PhoneVerificationReceiverBase component;

  public ContextInjectListener(PhoneVerificationReceiverBase component) {
    this.component = component;
  }

  @Override
  public final void onContextAvailable(Context context) {
    component.inject();
  }
}
