/*
 * onCancel finishes the rewards activity it was built with, whatever dialog the listener is set
 * on.
 */
package unnamed;

import android.content.DialogInterface;

import com.mitetix.nstation.ui.activity.BenefitsReceivedActivity;

/** Cancelling the rewards' loading leaves the rewards screen. */
public final class BenefitsDialogCancelListener implements DialogInterface.OnCancelListener {
    private final BenefitsReceivedActivity activity;

    public BenefitsDialogCancelListener(BenefitsReceivedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Finishing lets the activity close instead of staying without its rewards.
        activity.finish();
    }
}
