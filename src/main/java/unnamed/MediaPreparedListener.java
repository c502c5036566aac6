package unnamed;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ProfileMediaView owner;
    public MediaPreparedListener(ProfileMediaView owner) {
        this.owner = owner;
    }
    /**
     * Called when the media
     * file is ready for playback.
     *
     * @param player the MediaPlayer that is ready for playback
     */
    @Override
    public final void onPrepared(MediaPlayer player) {
        // Starts the owner's own media player, not the one passed in, and does nothing if the
        // owner's player is null.
        MediaPlayer mediaPlayer = owner.videoView.mediaPlayer;
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
    }
    
}
