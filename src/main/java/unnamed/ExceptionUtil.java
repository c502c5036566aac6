package unnamed;

/**
 * Utility for wrapping a {@link Throwable} in a {@link RuntimeException}.
 */
public final class ExceptionUtil {

    /** Throws the given {@link Throwable} wrapped in a {@link RuntimeException}. */
    public static void rethrow(Throwable propagate) {
        // Always throws. Even an unchecked exception is wrapped again.
        throw new RuntimeException(propagate);
    }
}
