/*
 * Throwable with only a message; fillInStackTrace returns itself, so no stack trace is recorded.
 */
package unnamed;

public final class LightweightThrowable extends Throwable {
    public LightweightThrowable(String message) {
        super(message);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
