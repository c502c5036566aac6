/*
 * Handles a pick in a period-list dialog for BenefitsReceivedActivity. The clicked index selects a
 * string from periods. That string is shown in the activity's tvPeriod view, passed to
 * requestBenefits, and then the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.mitetix.nstation.ui.activity.BenefitsReceivedActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodPickerListener implements DialogInterface.OnClickListener {
    public final BenefitsReceivedActivity activity;
    public final String[] periods;

    public PeriodPickerListener(BenefitsReceivedActivity activity, String[] periods) {
        this.activity = activity;
        this.periods = periods;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int rewardType = BenefitsReceivedActivity.REWARD_TYPE_ALL;
        // which must be a valid index into periods, or ArrayIndexOutOfBoundsException is thrown
        // before anything changes.
        String period = this.periods[which];
        BenefitsReceivedActivity benefitsReceivedActivity = this.activity;
        TextView textView = benefitsReceivedActivity.tvPeriod;
        // If tvPeriod is null, Intrinsics throws an uninitialized-property exception naming it.
        // The text, request and dismiss steps are then skipped, and the trailing throw null is not
        // reached.
        if (textView != null) {
            textView.setText(period);
            benefitsReceivedActivity.requestBenefits(period);
            dialog.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvPeriod");
        throw null;
    }
}
