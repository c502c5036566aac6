package unnamed;


/**
 * Bodies merged into RequestCallbackHandler by the shrinker that nothing in the app creates: a player-state listener
 * event and an event-store count. Kept out of the build.
 */
final class RequestCallbackHandlerParts {
    static void invoke(Object target, Object obj) {
        ((PlayerEvents.Listener) obj).onPlayerStateChanged(((PlaybackInfo) target).playbackState, ((PlaybackInfo) target).playWhenReady);
    }

    static Object execute(Object target) {
        return ((EventStore) target).count();
    }
}
