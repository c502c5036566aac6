/*
 * RxJava Action that, each time it runs, passes VoiceChatActivity.UiEvent.HIDE_PROGRESS to the
 * view model's activityEvents through k.
 */
package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

import io.reactivex.functions.Action;

public final class HideProgressAction implements Action {
    public final VoiceChatViewModel2 viewModel;

    public HideProgressAction(VoiceChatViewModel2 voiceChatViewModel2) {
        this.viewModel = voiceChatViewModel2;
    }

    @Override
    public final void run() {
        this.viewModel.activityEvents.k(VoiceChatActivity.UiEvent.HIDE_PROGRESS);
    }
}
