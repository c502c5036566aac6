/*
 * Reads playbackParameters from the held PlaybackInfo on each invoke, so every listener gets
 * whatever value that object holds at the time.
 */
package unnamed;

/**
 * Delivers the held playback parameters to each listener.
 */
public final class EventForwarder implements ListenerSet.Event {
    public final PlaybackInfo source;

    public EventForwarder(PlaybackInfo playbackInfo) {
        this.source = playbackInfo;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onPlaybackParametersChanged(this.source.playbackParameters);
    }
}
