package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

/**
 * ProfileLoadHandler's ids other than 0: a UiEvent handed to VoiceChatActivity (whose handleUiEvent the tree lacks);
 * nothing in the app creates it, so it stays out of the build.
 */
final class ProfileLoadHandlerParts {
    static Object invoke(Object target, Object obj) {
        return VoiceChatActivity.handleUiEvent((VoiceChatActivity) target, (VoiceChatActivity.UiEvent) obj);
    }
}
