/*
 * Feature callback that passes its completion flag to ActivityLifecycleTracker.c, plus a helper
 * that throws IllegalArgumentException.
 */
package unnamed;

import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;

public final class FeatureCallback implements FeatureManager.Callback {
  public static void throwIllegalArgument(int suffix, Object value, String prefix) {
    // The message is prefix, then value, then suffix as one char; prefix "id=", value 7 and suffix
    // ')' give "id=7)".
    throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append((char) suffix).toString());
  }

  @Override
  public void onCompleted(boolean z) {
    ActivityLifecycleTracker.c(z);
  }
}
