/*
 * Video frame metadata listener that passes each about-to-render notification to two listeners,
 * the wrapped delegate first and then the player's internal listener. Both get the same four
 * arguments.
 */
package unnamed;

import android.media.MediaFormat;

public final class TeeVideoSink implements androidx.media3.exoplayer.video.VideoFrameMetadataListener {
    public final androidx.media3.exoplayer.ExoPlayerImplInternal listener;
    public final androidx.media3.exoplayer.video.VideoFrameMetadataListener delegate;

    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, androidx.media3.common.Format format, MediaFormat mediaFormat) {
        // The delegate sees each frame first. The listener is called afterwards and is skipped if
        // the delegate throws.
        this.delegate.onVideoFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        this.listener.onVideoFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
    }

    /**
     * The first argument becomes listener and the second becomes delegate, so the one called first
     * is the second parameter.
     */
    public TeeVideoSink(androidx.media3.exoplayer.ExoPlayerImplInternal listener, androidx.media3.exoplayer.video.VideoFrameMetadataListener videoFrameListener) {
        this.listener = listener;
        this.delegate = videoFrameListener;
    }
}
