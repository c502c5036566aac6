/*
 * Handles a send click in a chat input view. It checks the activity's state and connection, wraps
 * the typed text in an XMPP chat message and gives it to the activity to send, then clears the
 * input. Only action type 0 does anything; any other type returns at once.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.DorvaLia.R;
import com.norlanor.components.ChatControlView;
import com.norlanor.presenter.chat.ChatActivity;

import org.jivesoftware.smack.packet.Message;

public final class ChatOrSearchClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * Typed as KeyEvent.Callback so that views fit here; for type 0 it must be a ChatControlView.
     */
    public final KeyEvent.Callback target;

    public ChatOrSearchClickListener(KeyEvent.Callback target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View root) {
        // actionType 0 expects a ChatControlView whose send listener is a ChatActivity.
        switch (this.actionType) {
            case 0:
                ChatControlView controlView = (ChatControlView) this.target;
                ChatControlView.Delegate chatSender = controlView.sendListener;
                // With no send listener set, the click is ignored.
                if (chatSender != null) {
                    ChatActivity chatActivity = (ChatActivity) chatSender;
                    // While hasMore is true, the click does nothing.
                    if (!chatActivity.hasMore) {
                        // When offline, the user sees a toast and the status subscription is
                        // restarted, while the typed text stays in the view for a retry.
                        if (!chatActivity.isXmppConnected()) {
                            chatActivity.toast(chatActivity.getString(R.string.Not_connect_to_network_Please_retry_after_connecting_to_3g_or_wifi));
                            chatActivity.subscribeStatus();
                            return;
                        }
                        String message = controlView.getMessage();
                        // Only the empty string is skipped; whitespace is not trimmed, so a
                        // message that looks blank is still sent.
                        if (!message.isEmpty()) {
                            Message mMessage = new Message(chatActivity.resource, Message.Type.chat);
                            mMessage.setFrom(chatActivity.domain);
                            mMessage.setBody(message);
                            mMessage.setVersion("1.0");
                            SendCompleteHandler completeHandler = new SendCompleteHandler(chatActivity);
                            chatActivity.runWithConnection(new SendMessageTask(chatActivity, mMessage, completeHandler));
                            // The input is cleared as soon as the task is handed to
                            // runWithConnection, before the send completes.
                            controlView.setMessage("");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Other types were a library's lambda (the TNK SDK's search dialog), kept out of the
                // build in ChatOrSearchClickListenerParts.
                return;
        }
    }
}
