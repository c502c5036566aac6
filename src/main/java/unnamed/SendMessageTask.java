/*
 * Runnable that sends one XMPP message through the ChatActivity's chat and reports the outcome to
 * a DownloadListener. When connected, a successful send reports 200 with TRUE, appends the
 * message, refreshes the adapter and posts a UI task. Any exception during those steps toasts a
 * retry message and reports error 9474. When disconnected, the connection is reset and status is
 * resubscribed before error 9473 is reported.
 */
package unnamed;

import com.DorvaLia.R;
import com.norlanor.presenter.chat.ChatActivity;

import org.jivesoftware.smack.packet.Message;

public final class SendMessageTask implements Runnable {
    public final Message message;
    public final DownloadListener callback;
    public final ChatActivity activity;

    public SendMessageTask(ChatActivity chatActivity, Message message, DownloadListener downloadListener) {
        this.activity = chatActivity;
        this.message = message;
        this.callback = downloadListener;
    }

    @Override
    public final void run() {
        Message message = this.message;
        ChatActivity activity = this.activity;
        boolean connected = activity.isXmppConnected();
        DownloadListener callback = this.callback;
        if (connected) {
            try {
                activity.chat.sendMessage(message);
                callback.onDownloaded(200, Boolean.TRUE);
                activity.appendMessage(message, 0);
                activity.adapter.setItems(ChatActivity.copyChatList(activity.messages));
                // appendMessage and setItems run on the calling thread. Only ChatActivityTask with
                // argument 0 is posted to the UI thread.
                activity.runOnUiThread(new ChatActivityTask(activity, 0));
                return;
            } catch (Exception e) {
                activity.toast(activity.getString(R.string.msg_send_failed_try_again));
                callback.onError(new IllegalStateException("Send Message something exception"), 9474);
                return;
            }
        }
        activity.disconnectXmpp();
        activity.subscribeStatus();
        activity.toast(activity.getString(R.string.msg_send_failed_try_again));
        callback.onError(new IllegalStateException("Disconnect XMPP server"), 9473);
    }
}
