/*
 * Starts the phone-number verification sending screen from the held login activity, for a result,
 * whichever dialog button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;

/**
 * The unknown-email dialog's "find email" button: verifies the phone number (request 1002), as FindEmailClickListener.
 */
public final class IndexedDialogAction implements DialogInterface.OnClickListener {
    public final LoginActivity activity;
    public final int type;

    public IndexedDialogAction(LoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Android returns the outcome to the activity's onActivityResult tagged 1002, so the
        // activity tells this flow apart by that code.
        activity.startActivityForResult(PhoneNumberVerificationSendingActivity.newIntent(activity), 1002);
    }
}
