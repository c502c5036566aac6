package unnamed;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error callback of the check-in message box for deleting a received message: it only logs, and the list stays as it was.
 */
public final class DeleteReceivedErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Log.e("CheckInMessageActivity", "DeleteReceivedErrorConsumer", (Throwable) obj);
    }
}
