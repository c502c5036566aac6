/*
 * Holds one int constant, DEFAULT_FLAG, with the value 0.
 */
package unnamed;

public final class StubFlagConstants {
    public static final int DEFAULT_FLAG = 0;
}
