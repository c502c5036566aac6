package unnamed;

/**
 * Inactive placeholder state. It is never active and has no session or metadata.
 */
public final class NullSessionState implements PlaybackState {
    @Override // unnamed.PlaybackState
    public final boolean isActive() {
        return false;
    }

    @Override // unnamed.PlaybackState
    public final SessionInfo getSession() {
        return null;
    }

    @Override // unnamed.PlaybackState
    public final SessionMetadata getMetadata() {
        return null;
    }
}
