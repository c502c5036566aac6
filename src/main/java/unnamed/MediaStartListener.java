/*
 * Starts playback when the media is prepared. It uses the player held by the activity's videoView,
 * not the one passed to the callback, and does nothing if that player is null.
 */
package unnamed;

import android.media.MediaPlayer;

import com.norlanor.presenter.web.ImagePopupActivity;

public final class MediaStartListener implements MediaPlayer.OnPreparedListener {
    public MediaStartListener(ImagePopupActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayer player = this.activity.videoView.mediaPlayer;
        if (player == null) {
            return;
        }
        player.start();
    }

    public final ImagePopupActivity activity;
}
