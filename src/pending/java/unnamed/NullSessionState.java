/*
 * PlaybackState for the case with no session: it reports inactive and returns null for both
 * session and metadata.
 */
package unnamed;

public final class NullSessionState implements PlaybackState {
    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final SessionInfo getSession() {
        return null;
    }

    @Override
    public final SessionMetadata getMetadata() {
        return null;
    }
}
