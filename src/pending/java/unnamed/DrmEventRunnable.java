package unnamed;

public final class DrmEventRunnable implements Runnable {
    public final androidx.media3.exoplayer.drm.b.a updateValue;
    public final androidx.media3.exoplayer.drm.b listener;
    public final int updatedValue;

    public DrmEventRunnable(androidx.media3.exoplayer.drm.b.a dispatcher, androidx.media3.exoplayer.drm.b eventListener, int i) {
        this.updateValue = dispatcher;
        this.listener = eventListener;
        this.updatedValue = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.media3.exoplayer.drm.b.a dispatcher = this.updateValue;
        int index = dispatcher.a;
        androidx.media3.exoplayer.source.j.b periodId = dispatcher.b;
        this.listener.K(index, periodId, this.updatedValue);
    }
}
