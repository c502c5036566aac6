/*
 * Defers a load-started notification. The runnable holds the forwarding listener, a pair of an
 * integer and a media period id, the load event, the sample info and a trailing int. When run, it
 * forwards all of them to the event listener of the listener's outer object.
 */
package unnamed;

import android.util.Pair;

/**
 * Captures a period pair, load event and sample so that the call to onLoadStarted happens when run, not at
 * construction.
 */
public final class PendingStartRunnable implements Runnable {
    public final androidx.media3.exoplayer.MediaSourceList.ForwardingEventListener owner;
    public final Pair periodInfo;
    public final LoadEventData loadEventInfo;
    public final MediaSampleInfo sampleInfo;
    public final int reason;

    public PendingStartRunnable(androidx.media3.exoplayer.MediaSourceList.ForwardingEventListener aVar, Pair pair, LoadEventData loadEventData, MediaSampleInfo mediaSampleInfo, int i) {
        this.owner = aVar;
        this.periodInfo = pair;
        this.loadEventInfo = loadEventData;
        this.sampleInfo = mediaSampleInfo;
        this.reason = i;
    }

    @Override
    public final void run() {
        // The target listener is looked up at run time, so it is whichever listener the outer
        // object holds at that moment.
        androidx.media3.exoplayer.source.MediaSourceEventListener source = this.owner.this$0.eventListener;
        Pair pair = this.periodInfo;
        // The pair must hold an Integer first and a MediaPeriodId second; any other types fail
        // with ClassCastException when the runnable runs, not when it is constructed.
        source.onLoadStarted(((Integer) pair.first).intValue(), (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) pair.second, this.loadEventInfo, this.sampleInfo, this.reason);
    }
}
