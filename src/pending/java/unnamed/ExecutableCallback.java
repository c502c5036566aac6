/*
 * Adapts one stored target to two interfaces. execute runs it as a GuardedStore. invoke reads it
 * as a PlayerPlaybackState and passes isLoading to the given listener. Calling the method that
 * doesn't match the target's class throws ClassCastException.
 */
package unnamed;

public final class ExecutableCallback implements SyncGuard.Section, ListenerEvents.Event {
    public final Object target;

    public ExecutableCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public Object execute() {
        return ((GuardedStore) this.target).runGuarded();
    }

    @Override
    public void invoke(Object obj) {
        PlayerPlaybackState playbackState = (PlayerPlaybackState) this.target;
        PlayerEvents.Listener listener = (PlayerEvents.Listener) obj;
        boolean isLoading = playbackState.isLoading;
        listener.onIsLoadingChanged(playbackState.isLoading);
    }
}
