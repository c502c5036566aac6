/*
 * Holds one shared integer constant, DEFAULT_VALUE, which is zero.
 */
package unnamed;

public final class CommonConstants {
    public static final int DEFAULT_VALUE = 0;
}
