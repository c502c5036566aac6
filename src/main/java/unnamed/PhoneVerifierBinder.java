/*
 * Sets the presenter by assigning it straight into the activity's public presenter field,
 * replacing any earlier one.
 */
package unnamed;

import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;

public final class PhoneVerifierBinder {
    public static void setVerifier(PhoneNumberVerificationSendingActivity activity, PhoneVerifierWrapper presenter) {
        activity.presenter = presenter;
    }
}
