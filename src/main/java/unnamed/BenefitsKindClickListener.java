/*
 * A tap opens a two-item list dialog. Picking an item writes its label into the activity's kind
 * view and reloads the rewards.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.DorvaLia.R;
import com.mitetix.nstation.ui.activity.BenefitsReceivedActivity;

/** The rewards' kind: all or join rewards; the rewards of the chosen kind load for the shown period. */
public final class BenefitsKindClickListener implements View.OnClickListener {
    private final BenefitsReceivedActivity activity;
    private final boolean systemDialog;

    public BenefitsKindClickListener(BenefitsReceivedActivity activity, boolean systemDialog) {
        this.activity = activity;
        this.systemDialog = systemDialog;
    }

    @Override
    public void onClick(View view) {
        String[] kinds = {activity.getString(R.string.ns_breakdown_all), activity.getString(R.string.ns_participation_benefits)};
        new AlertDialog.Builder(activity).setItems(kinds, (dialog, which) -> {
            // which is the tapped index, 0 or 1, into kinds, so the view shows the exact label
            // picked.
            activity.tvBenefitsKind.setText(kinds[which]);
            // The period is read from its view at pick time, so the reload uses whatever period is
            // shown then.
            activity.requestBenefits(activity.tvPeriod.getText().toString());
        }).show();
    }
}
