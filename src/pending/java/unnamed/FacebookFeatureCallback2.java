/*
 * Passes the feature manager's completion flag unchanged to FacebookSdk.a.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

public final class FacebookFeatureCallback2 implements FeatureManager.Callback {
    @Override
    public final void onCompleted(boolean enabled) {
        FacebookSdk.a(enabled);
    }
}
