/*
 * Provides a GaugeManager through Firebase's Provider interface by calling GaugeManager.b() on
 * each get.
 */
package unnamed;

import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeManagerProvider2 implements Provider {
    @Override
    public final Object get() {
        return GaugeManager.b();
    }
}
