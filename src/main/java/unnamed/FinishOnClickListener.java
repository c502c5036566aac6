/*
 * Dialog button handler that dismisses the dialog and then finishes an activity. The kind fixed at
 * construction decides the target: kind 0 finishes the ideal-type intro activity itself, and any
 * other kind finishes a voice-listen fragment's host activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.norlanor.presenter.myidealtype.ui.MyIdealTypeIntroActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public FinishOnClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                MyIdealTypeIntroActivity introActivity = (MyIdealTypeIntroActivity) this.target;
                dialogInterface.dismiss();
                introActivity.finish();
                return;
            default:
                // Every kind other than 0 comes here, so the target must be a VoiceListenFragment
                // or the cast throws. A fragment with no activity returns null, and then nothing
                // is finished.
                Fragment fragment = (VoiceListenFragment) this.target;
                dialogInterface.dismiss();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
        }
    }
}
