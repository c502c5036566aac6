/*
 * Holds one shared integer constant, UNSET, whose value is zero.
 */
package unnamed;

public final class Constants3 {
    public static final int UNSET = 0;
}
