package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards context availability to the login screen's inject, which ignores every call after the first.
 */
public final class LoginInjectorListener implements OnContextAvailableListener {
    public final BaseLoginActivity activity;

    public LoginInjectorListener(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
