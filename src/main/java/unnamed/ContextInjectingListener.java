/*
 * Runs the given activity base's inject() step as soon as a Context becomes available to the host
 * that registers this listener.
 */
package unnamed;

import android.content.Context;

public final class ContextInjectingListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ProfilePhotoActivityBase injector;

    public ContextInjectingListener(ProfilePhotoActivityBase injector) {
        this.injector = injector;
    }

    @Override
    public final void onContextAvailable(Context context) {
        injector.inject();
    }
}
