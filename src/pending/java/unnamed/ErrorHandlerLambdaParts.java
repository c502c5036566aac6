package unnamed;

/**
 * ErrorHandlerLambda's kind 0: a voice message session's error event, merged into the sologram feed's handler by
 * the shrinker; nothing in the app creates it, so it stays out of the build.
 */
final class ErrorHandlerLambdaParts {
    static void invoke(Object target, Object value) {
        // Kind 0 emits the error message on the session.
        ChatSession session = (ChatSession) target;
        Throwable error = (Throwable) value;
        session.errorEvent.emit(error.getMessage());
    }
}
