package unnamed;

/**
 * Captures the event info, session manager and listener so that onDrmKeysLoaded can be called later from run().
 * Fields windowIndex and mediaPeriodId of eventInfo are passed unchanged.
 */
public final class DrmSessionRunnable implements Runnable {

    public final androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher eventInfo;
    public final androidx.media3.exoplayer.drm.DrmSessionEventListener sessionManager;
    public final androidx.media3.exoplayer.drm.KeyRequestInfo eventListener;

    public DrmSessionRunnable(androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher eventInfo, androidx.media3.exoplayer.drm.DrmSessionEventListener sessionManager,
            androidx.media3.exoplayer.drm.KeyRequestInfo eventListener) {
        this.eventInfo = eventInfo;
        this.sessionManager = sessionManager;
        this.eventListener = eventListener;
    }

    @Override
    public void run() {
        androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher eventInfo = this.eventInfo;
        int windowId = eventInfo.windowIndex;
        androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId = eventInfo.mediaPeriodId;
        this.sessionManager.onDrmKeysLoaded(windowId, mediaPeriodId, this.eventListener);
    }
}
