/*
 * Dialog button handler that dismisses the dialog and then finishes the fragment's host activity.
 * A fragment with no activity gets only the dismiss.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class VoiceRecordPermissionCancelListener implements DialogInterface.OnClickListener {

    public final VoiceMsgRecordFragment fragment;
    public VoiceRecordPermissionCancelListener(VoiceMsgRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
