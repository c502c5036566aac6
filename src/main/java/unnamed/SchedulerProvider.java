/*
 * Supplies a new single-thread scheduled executor on every get call, through Firebase's Provider
 * interface.
 */
package unnamed;

import com.google.firebase.inject.Provider;

import java.util.concurrent.Executors;

public final class SchedulerProvider implements Provider {
    @Override
    public final Object get() {
        return Executors.newSingleThreadScheduledExecutor();
    }
}
