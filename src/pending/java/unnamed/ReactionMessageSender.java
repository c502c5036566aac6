/*
 * Sends one chat reaction message. If the activity's connecting flag is set, it clears the flag
 * and builds a chat Message to the activity's resource, from its domain, with the metadata id as
 * subject and the reaction string as body. It then hands the message to runWithConnection along
 * with a ReactionCallback.
 */
package unnamed;

import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.chat.ChatMetadataCandidates;
import com.norlanor.presenter.chat.ChatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

public final class ReactionMessageSender implements Producer {
    public final ChatActivity activity;
    public final ChatMetadataCandidates metadata;

    public ReactionMessageSender(ChatActivity activity, ChatMetadataCandidates roomMetadata) {
        this.activity = activity;
        this.metadata = roomMetadata;
    }

    @Override
    public final Object call() {
        AtomicBoolean connecting = this.activity.connecting;
        if (connecting.get()) {
            connecting.set(false);
            Message message = new Message(this.activity.resource, Message.Type.chat);
            message.setFrom(this.activity.domain);
            // The subject carries the metadata id under the packet's default language.
            message.addSubject(Packet.getDefaultLanguage(), this.metadata.getId());
            message.setBody(this.activity.getString(R.string.chat_room_reaction));
            message.setVersion("1.0");
            ChatMetadataCandidates candidates = this.metadata;
            this.activity.runWithConnection(new SendMessageTask(this.activity, message, new ReactionCallback(this.activity, candidates)));
        }
        return null;
    }
}
