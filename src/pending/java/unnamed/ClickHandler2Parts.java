/*
 * Opens a help dialog for the voice chat intro's blind mode. It reads the intro data from the
 * activity's view model, follows blind mode down to its help, and builds a
 * VoiceChatCandyLackDialog from the help's title and description with a confirm button.
 */
package unnamed;

import android.view.View;
import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.voicechat.BlindModeHelp;
import com.norlanor.dorvalia.data.entity.voicechat.IntroData;
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatBlindMode;
import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity;

/** ClickHandler2's other action: the voice chat intro's blind-mode help; nothing creates it and it reads private fields. */
final class ClickHandler2Parts {
    static void onClick(BaseActivity activity) {
        // The switch on the constant 1 always takes the default branch.
        switch (1) {
            default:
                // The activity must be a VoiceChatIntroActivity, or the cast throws
                // ClassCastException.
                VoiceChatIntroActivity introActivity = (VoiceChatIntroActivity) activity;
                int i2 = VoiceChatIntroActivity.DEFAULT_STATE;
                // The intro data is read once, as its value at click time, so a later update does
                // not change a dialog already shown.
                IntroData d = introActivity.getViewModel().introData.getValue();
                // Nothing is shown when intro data, blind mode or help is missing.
                if (d != null) {
                    VoiceChatBlindMode blindMode = d.getBlindMode();
                    if (blindMode != null) {
                        BlindModeHelp help = blindMode.getHelp();
                        if (help != null) {
                            VoiceChatCandyLackDialog.Builder builder = new VoiceChatCandyLackDialog.Builder(introActivity);
                            String title = help.getTitle();
                            // Title and description must be non-null. getClass() throws
                            // NullPointerException otherwise.
                            title.getClass();
                            builder.title = title;
                            String description = help.getDescription();
                            description.getClass();
                            builder.text = description;
                            String buttonText = introActivity.getString(R.string.confirm);
                            // The button's listener is a DismissClickListener built with 2, and
                            // the button text is the confirm string resource.
                            DismissClickListener listener = new DismissClickListener(2);
                            builder.buttonText = buttonText;
                            builder.listener = listener;
                            new VoiceChatCandyLackDialog(builder).show();
                        }
                    }
                }
                return;
        }
    }
}
