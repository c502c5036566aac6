/*
 * Once the feature manager reports, its enabled flag is passed straight to FacebookSdk.g.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

public final class FacebookFeatureCallback implements FeatureManager.Callback {
   @Override
   public final void onCompleted(boolean enabled) {
      FacebookSdk.g(enabled);
   }
}
