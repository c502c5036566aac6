package unnamed;

import android.view.View;

import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.voicechat.BlindModeHelp;
import com.norlanor.dorvalia.data.entity.voicechat.IntroData;
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatBlindMode;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity;

/**
 * action 0 closes the feed activity. Any other value shows blind-mode help on the voice chat intro
 * activity.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public ClickHandler2(BaseActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The activity must match the action, or the cast throws ClassCastException.
                SologramFeedActivity feedActivity = (SologramFeedActivity) this.activity;
                int i = SologramFeedActivity.DEFAULT_VALUE;
                feedActivity.finish();
                return;
            default:
                VoiceChatIntroActivity introActivity = (VoiceChatIntroActivity) this.activity;
                int i2 = VoiceChatIntroActivity.DEFAULT_STATE;
                IntroData d = introActivity.getViewModel().introData.getValue();
                // Nothing is shown when intro data, blind mode or help is missing.
                if (d != null) {
                    VoiceChatBlindMode blindMode = d.getBlindMode();
                    if (blindMode != null) {
                        BlindModeHelp help = blindMode.getHelp();
                        if (help != null) {
                            CandyLackDialog2.Builder builder = new CandyLackDialog2.Builder(introActivity);
                            String title = help.getTitle();
                            // Title and description must be non-null. getClass() throws
                            // NullPointerException otherwise.
                            title.getClass();
                            builder.title = title;
                            String description = help.getDescription();
                            description.getClass();
                            builder.text = description;
                            String buttonText = introActivity.getString(R.string.confirm);
                            DismissClickListener listener = new DismissClickListener(2);
                            builder.buttonText = buttonText;
                            builder.listener = listener;
                            new CandyLackDialog2(builder).show();
                        }
                    }
                }
                return;
        }
    }
}
