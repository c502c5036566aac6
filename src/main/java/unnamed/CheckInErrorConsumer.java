/*
 * Logs each error it receives at error level with a fixed tag and message, casting the received
 * object to a Throwable.
 */
package unnamed;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class CheckInErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Log.e("CheckInMessageActivity", "checkInSendReceiveMsg", (Throwable) obj);
    }
}
