/*
 * Runnable whose run calls the receiving activity's runScheduledTask; it keeps a reference to that
 * activity until it runs.
 */
package unnamed;

import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;

public final class PhoneVerificationReceiveRunnable implements Runnable {
    public final PhoneNumberVerificationReceivingActivity activity;

    public PhoneVerificationReceiveRunnable(PhoneNumberVerificationReceivingActivity phoneNumberVerificationReceivingActivity) {
        this.activity = phoneNumberVerificationReceivingActivity;
    }

    @Override
    public final void run() {
        activity.runScheduledTask();
    }
}
