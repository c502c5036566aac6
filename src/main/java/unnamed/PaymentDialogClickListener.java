/*
 * Dialog button listener for PaymentActivity that always dismisses the dialog. When built with
 * which equal to 1, it also sets result -1 (Activity.RESULT_OK) and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.norlanor.presenter.payment.PaymentActivity;

public final class PaymentDialogClickListener implements DialogInterface.OnClickListener {

    public final PaymentActivity activity;

    /**
     * Chooses the behavior; the clicked button index passed to onClick is not consulted.
     */
    public final int which;

    public PaymentDialogClickListener(PaymentActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialog, int it) {
        int defaultFlag = PaymentActivity.DEFAULT_FLAG;
        dialog.dismiss();
        if (which == 1) {
            Activity host = activity;
            host.setResult(-1);
            host.finish();
        }
    }
}
