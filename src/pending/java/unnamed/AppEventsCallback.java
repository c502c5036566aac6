/*
 * Feature-manager callback that forwards its completion flag to AppEventsManager$start$1.a, plus a
 * helper that always throws.
 */
package unnamed;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

public final class AppEventsCallback implements FeatureManager.Callback {
   public static void failWithMessage(String message, Object argument1, Object argument2) {
      // String concatenation turns null arguments into the text "null" in the message.
      throw new IllegalArgumentException(message + argument1 + argument2);
   }

   @Override
   public void onCompleted(boolean z) {
      AppEventsManager$start$1.a(z);
   }
}
