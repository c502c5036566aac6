package unnamed;

import com.DorvaLia.R;
import com.norlanor.presenter.login.LoginActivity;

/**
 * A phone verification that came back without a number: the login screen shows the phone login failure message.
 */
public final class PhoneVerifyFailureCallback {
    public final LoginActivity activity;
    public final int type;

    public PhoneVerifyFailureCallback(LoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public final void invoke() {
        activity.showMessage(activity.getString(R.string.log_in_fail_account_kit));
    }
}
