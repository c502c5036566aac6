package unnamed;

import android.media.MediaFormat;

public final class TeeVideoSink implements ixe {
    public final androidx.media3.exoplayer.e listener;
    public final ixe delegate;

    @Override
    public final void c(long presentationTimeUs, long releaseTimeNs, androidx.media3.common.Format format, MediaFormat mediaFormat) {
        // The delegate sees each frame first. The listener is called afterwards and is skipped if
        // the delegate throws.
        this.delegate.c(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        this.listener.c(presentationTimeUs, releaseTimeNs, format, mediaFormat);
    }

    public TeeVideoSink(androidx.media3.exoplayer.e listener, ixe videoFrameListener) {
        this.listener = listener;
        this.delegate = videoFrameListener;
    }
}
