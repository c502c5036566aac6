/*
 * Listener event that hands the playback error stored in the captured PlaybackInfo to each
 * PlayerEvents.Listener it is invoked with.
 */
package unnamed;

public final class ConfigurationApplier implements ListenerList.Event {
    public final PlaybackInfo source;

    public ConfigurationApplier(PlaybackInfo source) {
        this.source = source;
    }

    @Override
    public final void invoke(Object listener) {
        PlayerEvents.Listener listenerObj = (PlayerEvents.Listener)listener;
        listenerObj.onPlaybackErrorChanged(this.source.playbackError);
    }
}
