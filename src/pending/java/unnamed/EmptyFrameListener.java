package unnamed;

import android.media.MediaFormat;

/**
 * A {@link VideoFrameListener} that does nothing.
 */
public final class EmptyFrameListener implements VideoFrameListener {
    /**
     * Every argument is ignored, so any value, including null, is accepted.
     */
    @Override
    public final void onVideoFrameRendered(
            long presentationTimeUs,
            long releaseTimeNs,
            androidx.media3.common.Format format,
            MediaFormat mediaFormat) {
        // do nothing
    }
}
