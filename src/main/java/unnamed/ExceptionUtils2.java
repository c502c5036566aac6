package unnamed;

public final class ExceptionUtils2 {
    /**
     * Always throws, with str as the message and th as the cause. It never returns normally.
     */
    public static void rethrow(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }
}
