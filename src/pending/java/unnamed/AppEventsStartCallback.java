/*
 * Forwards the enabled flag from a FeatureManager completion callback, unchanged, to static method
 * g of AppEventsManager$start$1.
 */
package unnamed;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

public final class AppEventsStartCallback implements FeatureManager.Callback {
    @Override
    public final void onCompleted(boolean enabled) {
        AppEventsManager$start$1.g(enabled);
    }
}
