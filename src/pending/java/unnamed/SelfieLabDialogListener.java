/*
 * Dialog button handler that, for any button, sets the activity's subtitle to the change-subtitle
 * string, sends handler message 2 at once and message 5 two seconds later, dismisses the dialog
 * and clears pendingChange.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import com.DorvaLia.R;
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;

public final class SelfieLabDialogListener implements DialogInterface.OnClickListener {
    public final SelfieLabProfileActivity activity;

    public SelfieLabDialogListener(SelfieLabProfileActivity selfieLabProfileActivity) {
        this.activity = selfieLabProfileActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.subtitleView.setText(this.activity.getString(R.string.selfie_lab_profile_change_subtitle));
        Handler handler = this.activity.handler;
        handler.sendEmptyMessage(2);
        handler.sendEmptyMessageDelayed(5, 2000L);
        dialogInterface.dismiss();
        this.activity.pendingChange = false;
    }
}
