/*
 * Supplies a new, unstarted HandlerThread on each get call, named by createThreadLabel from the
 * queueing thread id and the ExoPlayer queueing prefix.
 */
package unnamed;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

public final class MediaCodecThreadSupplier implements Supplier {
    public final int queueingThreadId;

    //ctor
    public MediaCodecThreadSupplier(int _queueingThreadId) {
        super();
        this.queueingThreadId = _queueingThreadId;
    }

    @Override
    public final Object get() {
        return new HandlerThread(androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter.createThreadLabel(queueingThreadId, "ExoPlayer:MediaCodecQueueingThread:"));
    }
}
