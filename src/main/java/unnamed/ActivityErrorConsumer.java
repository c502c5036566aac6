package unnamed;

import com.DorvaLia.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.login.LoginActivity;

import io.reactivex.functions.Consumer;

/**
 * A login that failed before a response came: hides the loading dialog, tells of the server error and records it.
 */
public final class ActivityErrorConsumer implements Consumer {
    public final LoginActivity activity;
    public final int type;

    public ActivityErrorConsumer(LoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void accept(Object error) {
        activity.hideLoadingDialog();
        activity.showMessage(activity.getString(R.string.Fail_to_login_due_to_server_error));
        FirebaseCrashlytics.getInstance().recordException((Throwable) error);
    }
}
