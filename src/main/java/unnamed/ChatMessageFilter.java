/*
 * Filters incoming XMPP packets for the chat screen and reacts to them as they arrive. A message
 * is only considered when the activity holds reaction metadata. Matching reaction candidates are
 * played on the UI thread and marked played in the repository. A received message from the current
 * friend re-wraps the message list on the UI thread. The filter then accepts the packet unless it
 * is a group chat or headline message.
 */
package unnamed;

import android.text.TextUtils;

import com.norlanor.dorvalia.data.entity.chat.ChatMetadataCandidates;
import com.norlanor.dorvalia.data.entity.chat.ChatMetadataReaction;
import com.norlanor.presenter.chat.ChatActivity;

import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

public final class ChatMessageFilter implements PacketFilter {
    public final ChatActivity activity;

    public ChatMessageFilter(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final boolean accept(Packet packet) {
        if (!(packet instanceof Message)) {
            return false;
        }
        ChatActivity activity = this.activity;
        ChatMetadataReaction chatMetadataReaction = activity.reactionMetadata;
        if (chatMetadataReaction != null) {
            for (ChatMetadataCandidates chatMetadataCandidates : chatMetadataReaction.getSend().getCandidates()) {
                // A candidate matches when its id equals the message subject in the default
                // language; several candidates with the same id each run.
                if (TextUtils.equals(((Message) packet).getSubject(Packet.getDefaultLanguage()), chatMetadataCandidates.getId())) {
                    String json = chatMetadataCandidates.getJson();
                    activity.runOnUiThread(new ChatLoadRunnable(activity, json, null));
                    activity.chatRepository.markReactionPlayed(activity.friendIdx, chatMetadataCandidates.getId()).subscribe(new ReactionSuccessConsumer(), new ActivityResultConsumer(activity, 0));
                }
            }
            Message.Type type = ((Message) packet).getType();
            // The sender's user part before the first '@' must parse as an integer, so "42@host"
            // gives 42 to compare with friendIdx; a non-numeric part throws NumberFormatException.
            if (type == Message.Type.received && Integer.parseInt(packet.getFrom().split("@")[0]) == activity.friendIdx && packet.getTimestamp() > 0.0d) {
                // The list is changed and submitted on the UI thread, which reads it.
                activity.runOnUiThread(() -> {
                    for (int index = 0; index < activity.messages.size(); index++) {
                        if (((ChatItem) activity.messages.get(index)).getType() == 1) {
                            ChatItemContent chatItemContent = ((ChatItem) activity.messages.get(index)).getChatMessage();
                            if (chatItemContent != null) {
                                activity.messages.set(index, new ChatItem(chatItemContent));
                            }
                        }
                    }
                    activity.adapter.submitList(ChatActivity.copyChatList(activity.messages));
                });
            }
            if (type != Message.Type.groupchat && type != Message.Type.headline) {
                return true;
            }
        }
        // Non-message packets, and any packet that arrives while no reaction metadata is set, are
        // rejected.
        return false;
    }
}
