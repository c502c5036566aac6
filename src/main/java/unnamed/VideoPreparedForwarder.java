/*
 * Wraps a caller's prepared listener so the video view records that its player is ready.
 */
package unnamed;

import android.media.MediaPlayer;

import com.norlanor.components.widgets.ResumableScalableVideoView;

/** Marks the video view prepared, then hands the prepared player to the caller's listener. */
public final class VideoPreparedForwarder implements MediaPlayer.OnPreparedListener {
    public final ResumableScalableVideoView videoView;
    public final MediaPlayer.OnPreparedListener listener;

    public VideoPreparedForwarder(ResumableScalableVideoView videoView, MediaPlayer.OnPreparedListener listener) {
        this.videoView = videoView;
        this.listener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Set first, so the caller's listener already finds the view marked prepared.
        videoView.prepared.set(true);
        // A null listener is allowed; then only the flag is set.
        if (listener != null) {
            listener.onPrepared(mp);
        }
    }
}
