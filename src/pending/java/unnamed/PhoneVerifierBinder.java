package unnamed;

import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;

public final class PhoneVerifierBinder {
    /**
     * Injects the presenter by assigning the activity field directly.
     */
    public static void injectPresenter(PhoneNumberVerificationSendingActivity activity, VerificationPresenter presenter) {
        activity.presenter = presenter;
    }
}
