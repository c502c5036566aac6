package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.DorvaLia.R;
import com.mitetix.nstation.ui.activity.BenefitsReceivedActivity;

/** The rewards' period: a choice of the last week, month or three months; the rewards of the chosen period load. */
public final class PeriodClickListener implements View.OnClickListener {
    private final BenefitsReceivedActivity activity;
    private final boolean systemDialog;

    public PeriodClickListener(BenefitsReceivedActivity activity, boolean systemDialog) {
        this.activity = activity;
        this.systemDialog = systemDialog;
    }

    @Override
    public void onClick(View view) {
        String[] periods = {activity.getString(R.string.ns_recently_week1), activity.getString(R.string.ns_recently_month1),
                activity.getString(R.string.ns_recently_month3)};
        new AlertDialog.Builder(activity).setItems(periods, (dialog, which) -> {
            activity.tvPeriod.setText(periods[which]);
            activity.requestBenefits(periods[which]);
        }).show();
    }
}
