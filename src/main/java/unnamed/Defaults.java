/*
 * Holds NONE, an int constant equal to zero.
 */
package unnamed;

public final class Defaults {
    public static final int NONE = 0;
}
