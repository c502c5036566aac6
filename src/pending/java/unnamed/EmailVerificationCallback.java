package unnamed;

import com.norlanor.presenter.login.EmailVerificationActivity;

/**
 * Receives the EmailVerificationActivity that the event concerns.
 */
public interface EmailVerificationCallback {

    void onEmailVerified(
            EmailVerificationActivity emailVerificationActivity);
}
