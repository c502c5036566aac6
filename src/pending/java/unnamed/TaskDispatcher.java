/*
 * Runs one of three deferred calls chosen by kind, using the two stored objects as arguments, so
 * one Runnable class can carry different work.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.tnkfactory.ad.basic.AdListDetailView;
import com.tnkfactory.ad.basic.AdListDetailView$initYoutubeVideoView$2;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public TaskDispatcher(int kind, Object v1, Object v2) {
        this.kind = kind;
        this.first = v1;
        this.second = v2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Kinds 0 and 1 pass both objects to static helpers. Every other value, e.g. 2, treats
        // first as a Consumer and second as its argument. A mismatched pairing fails with
        // ClassCastException only when run.
        switch (kind) {
            case 0:
                AdListDetailView$initYoutubeVideoView$2.a((AdListDetailView) first, (ViewGroup) second);
                return;
            case 1:
                GrpcCallProvider.c((GrpcCallProvider) first, (GrpcChannel) second);
                return;
            default:
                Consumer consumer = (Consumer) first;
                androidx.media3.exoplayer.source.MediaSourceEventListener value = (androidx.media3.exoplayer.source.MediaSourceEventListener) second;
                consumer.accept(value);
                return;
        }
    }
}
