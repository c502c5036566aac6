package unnamed;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error callback of the check-in message box for a further page of received (to-me) messages: it only logs, and the list stays as it was.
 */
public final class ToMeErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Log.e("CheckInMessageActivity", "ToMeErrorConsumer", (Throwable) obj);
    }
}
