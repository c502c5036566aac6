package unnamed;

import com.norlanor.presenter.login.EmailVerificationActivity;

/**
 * Fills the injected fields of EmailVerificationActivity (the activity component).
 */
public interface EmailVerificationCallback {

    void injectEmailVerificationActivity(
            EmailVerificationActivity emailVerificationActivity);
}
