/*
 * Starts the activity's dependency injection once its context becomes available; the context
 * argument itself is not used.
 */
package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

public final class InjectableActivityContextInjector implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public InjectableActivityContextInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
