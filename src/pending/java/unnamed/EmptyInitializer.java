package unnamed;

public final class EmptyInitializer {
    /**
     * The body is empty, so calling this has no effect.
     */
    public static void init() {
    }
}
