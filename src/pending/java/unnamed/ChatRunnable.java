package unnamed;

import com.DorvaLia.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.chat.ChatActivity;
import com.norlanor.presenter.chat.ChatActivity.ConnectivityReceiver;

import java.util.Objects;

import org.jivesoftware.smack.Connection;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatRunnable implements Runnable {
    public ChatRunnable(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        // Kind 0 handles a connectivity change. Any other kind handles a server response.
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) obj;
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
                // With a network but no XMPP session, only the messages are reloaded.
                if (!chatActivity.isXmppConnected()) {
                    ChatActivity.loadMessages(chatActivity);
                    return;
                } else {
                    chatActivity.toast(chatActivity.getString(R.string.Fail_to_connect_server_please_change_wifi));
                    return;
                }
            default:
                ResponseTask responseTask = (ResponseTask) obj;
                ResponseCallback callback = responseTask.callback;
                try {
                    // A null body throws NullPointerException, which is not caught here.
                    JSONObject jSONObject = new JSONObject(Objects.requireNonNull(responseTask.body));
                    // A missing "result" field reads as 0 and is reported as failure "0".
                    int optInt = jSONObject.optInt("result");
                    if (optInt != 200) {
                        callback.fail(String.valueOf(optInt));
                        return;
                    }
                    ParticipationListener participationListener = callback.client.participationListener;
                    // When no listener is set, a successful result is dropped.
                    if (participationListener != null) {
                        participationListener.onResult(jSONObject, true);
                        return;
                    }
                    return;
                } catch (JSONException e2) {
                    e2.getMessage();
                    // Parse errors are reported with an "error::" prefix followed by the exception
                    // text.
                    callback.fail("error::" + e2);
                    return;
                }
        }
    }

    public final int kind;
    public final Object payload;
}
