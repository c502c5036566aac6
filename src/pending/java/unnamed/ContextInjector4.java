/*
 * Runs the activity's inject method as soon as a context becomes available; the context itself is
 * ignored.
 */
package unnamed;

import android.content.Context;

public final class ContextInjector4 implements ContextAvailableListener {
    public final InjectingActivity activity;

    public ContextInjector4(InjectingActivity injectingActivity) {
        this.activity = injectingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
