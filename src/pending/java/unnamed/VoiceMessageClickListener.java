/*
 * Click listener whose type picks the action: type 0 dismisses the owner as a
 * PeopleAroundMsgDialog; any other type treats the owner as a VoiceListenFragment, switches its
 * host to the record tab and closes its dialog.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity;

public final class VoiceMessageClickListener implements View.OnClickListener {
    public final int type;
    public final View.OnCreateContextMenuListener owner;

    /**
     * Arguments come owner first, type second; a type that doesn't match the owner's class throws
     * ClassCastException on click.
     */
    public VoiceMessageClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.type = i;
        this.owner = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((PeopleAroundMsgDialog) this.owner).dismiss();
                return;
            default:
                VoiceListenFragment fragment = (VoiceListenFragment) this.owner;
                FragmentActivity activity = fragment.getActivity();
                // A missing host or one that isn't a VoiceMessageActivity skips the tab switch,
                // but the dialog is still closed.
                VoiceMessageActivity voiceMessageActivity = activity instanceof VoiceMessageActivity ? (VoiceMessageActivity) activity : null;
                if (voiceMessageActivity != null) {
                    voiceMessageActivity.showTab(VoiceMessageActivity.Tab.RECORD);
                }
                VoiceListenDialogs.Holder dialogHolder = fragment.dialogHolder;
                if (dialogHolder != null) {
                    GuardedDialog guardedDialog = dialogHolder.dialog;
                    if (guardedDialog != null) {
                        guardedDialog.dismiss();
                        // Clearing the reference after dismissing keeps a later click from
                        // dismissing the same dialog again.
                        dialogHolder.dialog = null;
                    }
                }
                return;
        }
    }
}
