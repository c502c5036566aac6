/*
 * Runnable dispatching on kind: 0 passes the target to FacebookWebFallbackDialog.d, 1 calls c on
 * the target, and any other kind starts the target UserCardViewHolder's slideTimer. The target's
 * type must match its kind or run throws ClassCastException.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoSink;

import com.facebook.internal.FacebookWebFallbackDialog;

public final class DeferredAction2 implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                FacebookWebFallbackDialog.d((FacebookWebFallbackDialog) obj);
                return;
            case 1:
                ((VideoSink.a) obj).c();
                return;
            default:
                ((UserCardViewHolder) obj).slideTimer.start();
                return;
        }
    }
}
