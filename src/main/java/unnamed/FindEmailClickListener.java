package unnamed;

import android.view.View;

import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;

/**
 * Finding the account's email: verifies the phone number (request 1002), whose result LoginActivity looks up.
 */
public final class FindEmailClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public FindEmailClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivityForResult(PhoneNumberVerificationSendingActivity.newIntent(activity), 1002);
    }
}
