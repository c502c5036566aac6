/*
 * When the context becomes available, it forwards that moment to the inject() method of the
 * CheckInMessageBase it holds.
 */
package unnamed;

import android.content.Context;

public final class ActivityInjectorListener implements ContextAvailableListener {
    public final CheckInMessageBase injector;

    public ActivityInjectorListener(CheckInMessageBase injector) {
        this.injector = injector;
    }

    @Override
    public final void onContextAvailable(Context context) {
        injector.inject();
    }
}
