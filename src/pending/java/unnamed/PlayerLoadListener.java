package unnamed;

/**
 * Posts a message to the player's handler when a media source reports a new timeline.
 */
public final class PlayerLoadListener implements androidx.media3.exoplayer.source.MediaSource.MediaSourceCaller {

    public final androidx.media3.exoplayer.MediaSourceList player;

    public PlayerLoadListener(androidx.media3.exoplayer.MediaSourceList player) {
        this.player = player;
    }

    /**
     * Any pending message 2 is cleared before message 22 is queued, whatever the timeline.
     */
    @Override
    public final void onSourceInfoRefreshed(androidx.media3.exoplayer.source.BaseMediaSource mediaSource, Timeline timeline) {
        PlayerMessageHandler handler = this.player.mediaSourceListInfoListener.handler;
        handler.clearMessage(2);
        handler.sendMessage(22);
    }
}
