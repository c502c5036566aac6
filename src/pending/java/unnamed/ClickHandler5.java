/*
 * Handles a click in one of two ways chosen by mode: on a sign-up profile screen it opens the
 * alcohol option dialog, and otherwise it logs an event and starts the voice message screen. Both
 * branches read the target and mode fixed by the constructor.
 */
package unnamed;

import android.view.View;

import com.DorvaLia.R;
import com.norlanor.presenter.signup.profile.SignUpProfileActivity;
import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity;

import java.util.List;

/**
 * mode 0 expects a SignUpProfileActivity; any other mode expects a VoiceBannerHolder. A mismatch
 * throws ClassCastException.
 */
public final class ClickHandler5 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickHandler5(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch(mode) {
            case 0: {
                SignUpProfileActivity activity = (SignUpProfileActivity)target;
                List<String> options = activity.getOptions().alcoholOptions;
                String title = activity.getString(R.string.signup_profile_alcohol);
                // The dialog gets the alcohol option list and its localized title, plus two
                // callbacks bound to the same activity with codes 1 and 2.
                activity.showOptionsDialog(options, title, new OptionSelectCallback(activity, 1), new OptionDialogCallback(activity, 2));
                return;
            }
            default: {
                VoiceBannerHolder holder = (VoiceBannerHolder)target;
                ((EventLogger)holder.eventLogger.getValue()).logEvent("your_voice");
                VoiceMessageActivity.Companion.start(holder.context, VoiceMessageActivity.Entry.MAIN.getView());
                return;
            }
        }
    }
}
