/*
 * Holds one shared int constant whose value is zero.
 */
package unnamed;

public final class DefaultFlags {
    public static final int NONE = 0;
}
