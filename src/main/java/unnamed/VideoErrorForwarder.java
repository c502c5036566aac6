/*
 * Error listener for a ResumableScalableVideoView. On each media player error it forwards the
 * error to the view's external error listener, if one is set, then marks the view as not prepared.
 */
package unnamed;

import android.media.MediaPlayer;

import com.norlanor.components.widgets.ResumableScalableVideoView;

public final class VideoErrorForwarder implements MediaPlayer.OnErrorListener {
    public final ResumableScalableVideoView videoView;

    public VideoErrorForwarder(ResumableScalableVideoView resumableScalableVideoView) {
        this.videoView = resumableScalableVideoView;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        ResumableScalableVideoView resumableScalableVideoView = this.videoView;
        MediaPlayer.OnErrorListener onErrorListener = resumableScalableVideoView.externalErrorListener;
        if (onErrorListener != null) {
            onErrorListener.onError(mp, what, extra);
        }
        resumableScalableVideoView.prepared.set(false);
        // Returning false tells MediaPlayer the error was not handled, so its completion listener
        // is also called.
        return false;
    }
}
