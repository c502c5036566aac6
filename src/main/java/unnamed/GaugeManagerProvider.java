/*
 * Provider whose get returns the shared GaugeManager from GaugeManager.getInstance on each call.
 */
package unnamed;

import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeManagerProvider implements Provider {
    @Override
    public final Object get() {
        return GaugeManager.getInstance();
    }
}
