/*
 * Holds one shared integer constant with the value zero.
 */
package unnamed;

public final class DefaultFlags3 {
    public static final int defaultValue = 0;
}
