/*
 * Calls inject on the wrapped sologram upload activity base once its context becomes available,
 * which ties dependency injection to that context-available callback.
 */
package unnamed;

import android.content.Context;

public final class ServiceInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final SologramUploadActivityBase component;

    public ServiceInjector(SologramUploadActivityBase sologramUploadActivityBase) {
        this.component = sologramUploadActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.component.inject();
    }
}
