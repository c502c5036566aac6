/*
 * Declares one method, inject, taking the phone verification sending activity.
 */
package unnamed;

import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;

public interface PhoneVerificationSendingCallback {
   void inject(PhoneNumberVerificationSendingActivity activity);
}
