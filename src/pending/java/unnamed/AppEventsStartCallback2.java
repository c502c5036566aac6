/*
 * Passes the feature manager's completion flag unchanged to AppEventsManager$start$1.n when the
 * check finishes.
 */
package unnamed;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

public final class AppEventsStartCallback2 implements FeatureManager.Callback {
    @Override
    public final void onCompleted(boolean z) {
        AppEventsManager$start$1.n(z);
    }
}
