package unnamed;

public final class EmptyInitializer {
    /**
     * The body is empty, so calling this has no effect; calling it only causes this class to load.
     */
    public static void init() {
    }
}
