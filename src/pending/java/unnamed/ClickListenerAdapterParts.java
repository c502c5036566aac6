package unnamed;

import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatMetadata;
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

/**
 * ClickListenerAdapter's kinds other than 0: the fast-matching panel's cancel button, created only by
 * VoiceChatMetadataObserver, which waits in src/pending (FastMatchingFragment and VoiceChatPanel missing).
 */
final class ClickListenerAdapterParts {
    static void onClick(Object target, int selector) {
        switch (selector) {
            // Any other selector emits BACK on the panel's navigation, whatever the metadata says.
            default: {
                VoiceChatPanel panel = (VoiceChatPanel) target;
                VoiceChatMetadata metadata = panel.getViewModel().metadata;
                if (metadata != null && !metadata.isQuickMatchAvailable()) {
                    panel.getViewModel().navigation.emit(VoiceChatActivity.Action.BACK);
                } else {
                    panel.getViewModel().navigation.emit(VoiceChatActivity.Action.BACK);
                }
                return;
            }
        }
    }
}
