/*
 * When the feature check completes, passes its enabled flag unchanged to
 * AppEventsManager$start$1.l.
 */
package unnamed;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

public final class AppEventsFeatureCallback implements FeatureManager.Callback {

    @Override
    public final void onCompleted(boolean enabled) {
        AppEventsManager$start$1.l(enabled);
    }
}
