package unnamed;

/**
 * ErrorConsumer2's types from 3 up: event callbacks' hand-offs, merged into the login screen's error consumer by
 * the shrinker; nothing in the app creates them, so they stay out of the build.
 */
final class ErrorConsumer2Parts {
    static void accept(Object receiver, Object obj) {
        // Types 3 and up forward to an event callback.
        ((EventCallback) receiver).invoke(obj);
    }
}
