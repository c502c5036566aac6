package unnamed;

public final class ExceptionUtils2 {
    /**
     * Always throws a RuntimeException with this message and cause; it never returns normally.
     */
    public static void rethrow(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
