package unnamed;

import android.app.Activity;

import com.mitetix.nstation.ui.activity.RequestActivity;

/** OnCancelFinisher's kinds other than 0: RequestActivity's progress dialog (RequestActivity is not built). */
final class OnCancelFinisherParts {
    static void onCancel(Object obj) {
        switch (1) {
            // Any other kind: target must be a RequestActivity.
            default:
                Activity activity = (RequestActivity) obj;
                int i2 = RequestActivity.x;
                activity.finish();
                return;
        }
    }
}
