/*
 * Event that ignores its constructor arguments. invoke only casts the listener and calls getClass,
 * so a null or wrong-typed value throws.
 */
package unnamed;

public final class SessionEventListener implements ListenerDispatcher.Event {
    public SessionEventListener(PlayerEventListener.EventTime eventTime, androidx.media3.exoplayer.drm.KeyRequestInfo drmSession) {}

    @Override
    public final void invoke(Object value) {
        ((PlayerEventListener) value).getClass();
    }
}
