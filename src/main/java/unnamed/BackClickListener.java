/*
 * Click listener that sets the activity-events value of the held fragment's view model to
 * VoiceChatActivity.UiEvent.BACK on each click; the clicked view is never read.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

public final class BackClickListener implements View.OnClickListener {
    public final VoiceChatFinishFragment presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.getViewModel().getActivityEvents().setValue(VoiceChatActivity.UiEvent.BACK);
    }

    public BackClickListener(VoiceChatFinishFragment presenter) {
        this.presenter = presenter;
    }
}
