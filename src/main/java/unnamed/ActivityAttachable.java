/*
 * Lets an object be handed the voice chat activity through attach.
 */
package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

public interface ActivityAttachable {
    void attach(VoiceChatActivity voiceChatActivity);
}
