/*
 * Runnable that dispatches on kind. Kind 0 passes the BackgroundQueue and the Runnable to
 * BackgroundQueue's static method a. Any other kind unpacks a Pair of an Integer and a
 * MediaPeriodId, then hands both to the event listener reached through the forwarding listener's
 * enclosing MediaSourceList.
 */
package unnamed;

import android.util.Pair;

import com.google.firebase.firestore.util.BackgroundQueue;

public final class QueuedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public QueuedTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                BackgroundQueue.a((BackgroundQueue) first, (Runnable) second);
                return;
            default:
                androidx.media3.exoplayer.MediaSourceList.ForwardingEventListener listener = (androidx.media3.exoplayer.MediaSourceList.ForwardingEventListener) first;
                Pair pair = (Pair) second;
                listener.this$0.eventListener.V((Integer) pair.first, (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) pair.second);
                return;
        }
    }
}
