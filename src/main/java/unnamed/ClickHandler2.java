/*
 * Click listener that, for action 0, closes the activity it was built with; every other action
 * returns without doing anything. The action is fixed at construction, so one instance always
 * takes the same branch.
 */
package unnamed;

import android.view.View;

import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.voicechat.BlindModeHelp;
import com.norlanor.dorvalia.data.entity.voicechat.IntroData;
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatBlindMode;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity;

public final class ClickHandler2 implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public ClickHandler2(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The cast assumes action 0 is only paired with a SologramFeedActivity; any other
                // BaseActivity here throws ClassCastException on click.
                SologramFeedActivity feedActivity = (SologramFeedActivity) this.activity;
                feedActivity.finish();
                return;
            default:
                // Any other action (the voice chat intro's blind-mode help) waits in ClickHandler2Parts: it
                // reads VoiceChatCandyLackDialog.Builder's and VoiceChatIntroViewModel's private fields; nothing creates it.
                return;
        }
    }
}
