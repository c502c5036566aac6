/*
 * Handles an RxJava error on the login screen by hiding the screen's loading dialog and recording
 * the throwable in Firebase Crashlytics as a non-fatal exception.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.login.LoginActivity;

import io.reactivex.functions.Consumer;

public final class LoginErrorHandler implements Consumer {
    public final LoginActivity activity;

    public LoginErrorHandler(final LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void accept(final Object value) {
        final Throwable error = (Throwable) value;
        // The dialog is hidden before reporting, so the screen is released even if recording the
        // exception throws.
        this.activity.hideLoadingDialog();
        FirebaseCrashlytics.getInstance().recordException(error);
    }
}
