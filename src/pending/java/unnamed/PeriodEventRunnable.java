/*
 * Delivers one media load event to the event listener of the outer listener's owner. It unpacks a
 * pair into an Integer and a media period ID. All values are captured at construction, so the
 * delivery can be posted and run later.
 */
package unnamed;

import android.util.Pair;

public final class PeriodEventRunnable implements Runnable {
    public final androidx.media3.exoplayer.MediaSourceList.ForwardingEventListener outer;
    public final Pair wp;
    public final LoadEventRecord mediaLoadData;
    public final MediaLoadRecord eventListener;

    public PeriodEventRunnable(androidx.media3.exoplayer.MediaSourceList.ForwardingEventListener aVar, Pair pair, LoadEventRecord loadEventRecord, MediaLoadRecord mediaLoadRecord) {
        this.outer = aVar;
        this.wp = pair;
        this.mediaLoadData = loadEventRecord;
        this.eventListener = mediaLoadRecord;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.source.MediaSourceEventListener listener = this.outer.this$0.eventListener;
        // The pair's first element must be an Integer and its second a MediaPeriodId, or the casts
        // throw.
        listener.i0((Integer) this.wp.first, (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) this.wp.second, this.mediaLoadData, this.eventListener);
    }
}
