package unnamed;

import android.app.Activity;

/** RequestClickListener's kinds other than 0, which nothing in the app creates: a PrivacyDialog's closer. */
final class RequestClickListenerParts {
    static void onClick(Object obj) {
                // The root view's context must be an Activity, otherwise the cast throws
                // ClassCastException.
                Activity activity = (Activity) ((PrivacyDialog) obj).callback.rootView.getContext();
                activity.getClass();
                activity.finish();
    }
}
