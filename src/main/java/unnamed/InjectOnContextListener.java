/*
 * Runs the injectable activity's inject() at the moment the activity reports, through
 * OnContextAvailableListener, that its context is available.
 */
package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

public final class InjectOnContextListener implements OnContextAvailableListener {
    public final InjectableActivity injectable;

    public InjectOnContextListener(InjectableActivity injectableActivity) {
        this.injectable = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.injectable.inject();
    }
}
