/*
 * Click listener whose behavior depends on kind: kind 0 cancels phone-number verification, and any
 * other kind passes the target dialog and the clicked view to a static handler of that dialog
 * class.
 */
package unnamed;

import android.view.View;

import com.norlanor.auth.OAuthCancelException;
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;
import com.tnkfactory.ad.basic.TnkCpsSearchWithFilterDialog;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ActionClickListener3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                PhoneNumberVerificationSendingActivity phoneNumberVerificationSendingActivity = (PhoneNumberVerificationSendingActivity) obj;
                // The static result callback receives an OAuthCancelException before the activity
                // closes; 0 is Activity.RESULT_CANCELED, so the activity result also reports a
                // cancel.
                PhoneNumberVerificationSendingActivity.resultCallback.invoke(new OAuthCancelException());
                phoneNumberVerificationSendingActivity.setResult(0);
                phoneNumberVerificationSendingActivity.finish();
                return;
            default:
                TnkCpsSearchWithFilterDialog.c((TnkCpsSearchWithFilterDialog) obj, view);
                return;
        }
    }
}
