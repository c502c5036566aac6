/*
 * Holds one int constant, DEFAULT_MODE, with the value 0.
 */
package unnamed;

public final class StubModeConstants {
    public static final int DEFAULT_MODE = 0;
}
