/*
 * Delivers a DRM session-acquired event to one listener as a Runnable, so it can be posted to
 * another thread. run reads the window index and media period id from the dispatcher when it runs,
 * and passes the stored int as the third argument.
 */
package unnamed;

public final class DrmEventRunnable implements Runnable {
    public final androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher updateValue;
    public final androidx.media3.exoplayer.drm.DrmSessionEventListener listener;
    public final int updatedValue;

    public DrmEventRunnable(androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher dispatcher, androidx.media3.exoplayer.drm.DrmSessionEventListener eventListener, int i) {
        this.updateValue = dispatcher;
        this.listener = eventListener;
        this.updatedValue = i;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher dispatcher = this.updateValue;
        int index = dispatcher.windowIndex;
        androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId = dispatcher.mediaPeriodId;
        this.listener.onDrmSessionAcquired(index, periodId, this.updatedValue);
    }
}
