/*
 * Handles a dialog button press. It starts the stored intent from the stored activity, and when
 * campInfo.e is 2, it also starts a RewardCountdownTimer and stores it on the benefit provider.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class StartActivityClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Intent intent;
    public final com.mitetix.nstation.model.c campInfo;
    public final BenefitProvider benefitProvider;

    public StartActivityClickListener(Activity activity, Intent intent, com.mitetix.nstation.model.c campInfo, BenefitProvider benefitProvider) {
        this.activity = activity;
        this.intent = intent;
        this.campInfo = campInfo;
        this.benefitProvider = benefitProvider;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        activity.getClass();
        com.mitetix.nstation.model.c campInfo = this.campInfo;
        campInfo.getClass();
        // The intent is started before the check, for any value of e; only e equal to 2 adds the
        // timer.
        activity.startActivity(this.intent);
        if (campInfo.e == 2) {
            BenefitProvider benefitProvider = this.benefitProvider;
            int i2 = campInfo.c;
            int i3 = campInfo.b;
            int i4 = campInfo.p;
            // The arguments are passed in a different order from the fields read above: c, then p,
            // then b, after the provider.
            RewardCountdownTimer rewardCountdownTimer = new RewardCountdownTimer(benefitProvider, i2, i4, i3);
            benefitProvider.rewardTimer = rewardCountdownTimer;
            rewardCountdownTimer.start();
        }
    }
}
