package unnamed;

import com.mitetix.nstation.ui.activity.WebViewActivity;
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

/**
 * ClickDispatcher8's kinds other than 0: 1, the fast-matching panel's root (VoiceChatMetadataObserver, not built,
 * creates it), and 2, the NStation web view's back button (WebViewActivity, not built yet).
 */
final class ClickDispatcher8Parts {
    static void onClick(Object action, int kind) {
        switch (kind) {
            case 1: {
                ((r7f) action).n().l.k(VoiceChatActivity.UiEvent.BACK);
                return;
            }
            // Every kind other than 0 and 1 lands here, so action must then be a WebViewActivity.
            default: {
                WebViewActivity activity = (WebViewActivity) action;
                int u = WebViewActivity.DEFAULT_VALUE;

                activity.handleBack();

                return;
            }
        }
    }
}
