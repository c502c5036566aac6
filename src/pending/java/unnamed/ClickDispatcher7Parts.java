package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

/** ClickDispatcher7's kind 1: the fast-matching panel's quick button (VoiceChatMetadataObserver, not built, creates it). */
final class ClickDispatcher7Parts {
    static void onClick(Object target) {
                ((VoiceChatScreen) target).getViewModel().uiEvents.send(VoiceChatActivity.UiEvent.SHOW_FAST_MATCHING_DIALOG);
    }
}
