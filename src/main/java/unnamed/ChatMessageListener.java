/*
 * Handles incoming Smack messages for a ChatActivity. Chat-type messages have their id timestamp
 * posted as a MessageTimestampAction and are appended under the activity's friendIdx. Then,
 * whatever the type, listReset is cleared and a ChatRefreshTask is run on the UI thread.
 */
package unnamed;

import com.norlanor.presenter.chat.ChatActivity;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;

public final class ChatMessageListener implements MessageListener {
    public final ChatActivity activity;

    public ChatMessageListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void processMessage(final Chat chat, Message message) {
        double idts;
        try {
            final Message.Type type = message.getType();
            final Message.Type chat0 = Message.Type.chat;
            // Only chat-type messages are timestamped and appended; other types still reach the
            // refresh below.
            if (type == chat0) {
                idts = message.getIdTimestamp();
                this.activity.postRunnable(new MessageTimestampAction(this.activity, idts));
                this.activity.appendMessage(message, this.activity.friendIdx);
            }
            // Cleared before the refresh task is queued, so that task sees listReset as false.
            this.activity.listReset = false;
            this.activity.runOnUiThread(new ChatRefreshTask(this.activity));
        } catch (Exception ignored) {
            // Failures while handling an incoming message are ignored.
        }


    }
}
