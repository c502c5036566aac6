package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

/**
 * ClickDispatcher8's kind 1, the fast-matching panel's root (VoiceChatMetadataObserver, not built, creates it).
 */
final class ClickDispatcher8Parts {
    static void onClick(Object action, int kind) {
        switch (kind) {
            case 1: {
                ((r7f) action).n().l.k(VoiceChatActivity.UiEvent.BACK);
                return;
            }
        }
    }
}
