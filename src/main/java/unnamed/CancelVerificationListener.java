/*
 * Dialog click handler that abandons phone number verification: whichever button fires it, the
 * receiving activity reports RESULT_CANCELED and finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;

public final class CancelVerificationListener implements DialogInterface.OnClickListener {

    public final PhoneNumberVerificationReceivingActivity activity;

    public CancelVerificationListener(PhoneNumberVerificationReceivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The result is set before finish so the calling activity receives it.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
