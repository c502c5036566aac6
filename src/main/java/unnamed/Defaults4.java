/*
 * Holds a single int constant, zero.
 */
package unnamed;

public final class Defaults4 {
    public static final int DEFAULT_VALUE = 0;
}
