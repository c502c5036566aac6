package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.chat.ChatActivity;

/**
 * The outcome of sending one chat message (SendMessageTask): a sent message is already on the list; a failed send
 * (9473 no connection, 9474 the send threw) is recorded to Crashlytics, the user having been told by a toast.
 */
public final class SendCompleteHandler implements DownloadListener {
    public final ChatActivity activity;

    public SendCompleteHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloaded(int status, Object data) {
    }

    @Override
    public void onError(Exception error, int status) {
        FirebaseCrashlytics.getInstance().recordException(error);
    }
}
