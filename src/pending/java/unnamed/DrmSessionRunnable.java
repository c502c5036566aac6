package unnamed;

/**
 * Captures the event info, session manager and listener so that H can be called later from run().
 * Fields a and b of eventInfo are passed unchanged.
 */
public final class DrmSessionRunnable implements Runnable {

    public final androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher eventInfo;
    public final androidx.media3.exoplayer.drm.DrmSessionEventListener sessionManager;
    public final androidx.media3.exoplayer.drm.j eventListener;

    public DrmSessionRunnable(androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher eventInfo, androidx.media3.exoplayer.drm.DrmSessionEventListener sessionManager,
            androidx.media3.exoplayer.drm.j eventListener) {
        this.eventInfo = eventInfo;
        this.sessionManager = sessionManager;
        this.eventListener = eventListener;
    }

    @Override
    public void run() {
        androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher eventInfo = this.eventInfo;
        int windowId = eventInfo.a;
        androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId = eventInfo.b;
        this.sessionManager.H(windowId, mediaPeriodId, this.eventListener);
    }
}
