/*
 * Click listener whose stored caseId decides what a click does with the stored target. Case 0
 * returns without acting. Case 1 casts the target to SettingActivity and starts
 * DevelopmentModeActivity from it. Any other value casts it to SologramStoreActivity and finishes
 * it. The target must have the type its case casts to, or the click throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.developer.DevelopmentModeActivity;
import com.norlanor.presenter.setting.SettingActivity;
import com.norlanor.presenter.sologram.store.SologramStoreActivity;

public final class SwitchClickListener3 implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public SwitchClickListener3(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (this.caseId) {
            case 0:
                // Case 0 (TNK's placement feed layout, an SDK part no registry serves) waits in
                // SwitchClickListener3Parts.
                return;
            case 1:
                SettingActivity activity = (SettingActivity) target;
                activity.startActivity(new Intent(activity, DevelopmentModeActivity.class));
                return;
            // Covers every caseId other than 0 and 1, for example 2 or -1.
            default:
                SologramStoreActivity storeActivity = (SologramStoreActivity) target;
                storeActivity.finish();
                return;
        }
    }
}
