/*
 * Dismisses the clicked dialog and then finishes the held VoiceMessageActivity, so whichever
 * dialog button gets this listener closes the whole screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity;

public final class FinishOnDismissListener implements DialogInterface.OnClickListener {

    public final VoiceMessageActivity activity;

    public FinishOnDismissListener(final VoiceMessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        this.activity.finish();
    }
}
