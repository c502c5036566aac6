package unnamed;

import com.DorvaLia.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.chat.ChatActivity;
import com.norlanor.presenter.chat.ChatActivity.ConnectivityReceiver;


import org.jivesoftware.smack.Connection;

public final class ChatRunnable implements Runnable {
    public ChatRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 handles a connectivity change.
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) payload;
                ChatActivity chatActivity = connectivityReceiver.chatActivity;
                // Without a network, messages are reloaded, a toast is shown and the chat
                // connection is closed.
                if (!NetworkStatus.isConnected(chatActivity)) {
                    ChatActivity.loadMessages(chatActivity);
                    chatActivity.toast(chatActivity.getString(R.string.Fail_to_connect_server_please_change_3g));
                    Connection connection = chatActivity.connection;
                    if (connection != null) {
                        try {
                            connection.disconnect();
                            return;
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            return;
                        }
                    }
                    return;
                }
                // With a network but no XMPP session, only the messages are reloaded; with the
                // session up, nothing is to be done.
                if (!chatActivity.isXmppConnected()) {
                    ChatActivity.loadMessages(chatActivity);
                }
                return;
            default:
                // Other kinds were a library's lambda (the NStation SDK's participation reply), kept out
                // of the build in ChatRunnableParts.
                return;
        }
    }

    public final int kind;
    public final Object payload;
}
