package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.chat.ChatActivity;

import org.jivesoftware.smack.packet.Message;

/**
 * The read mark of the chat screen: a message of type received, stamped with the time of the last message read, goes
 * to the friend over XMPP (on the send executor), whose screen then shows its sent messages as read.
 */
public final class MessageTimestampAction implements Runnable {
    public final ChatActivity activity;
    public final double timestamp;

    public MessageTimestampAction(ChatActivity activity, double timestamp) {
        this.activity = activity;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        if (!activity.isXmppConnected()) return;
        Message mark = new Message(activity.resource, Message.Type.received);
        mark.setFrom(activity.domain);
        mark.setTimestamp(timestamp);
        mark.setVersion("1.0");
        activity.runWithConnection(() -> {
            try {
                activity.chat.sendMessage(mark);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }
}
