package unnamed;

public final class EmptyInitializer {
    /**
     * Does nothing; calling it only causes this class to load.
     */
    public static void initialize() {
    }
}
