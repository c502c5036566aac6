/*
 * Holds one public compile-time int constant, VALUE, equal to 0.
 */
package unnamed;

public final class IntConstants {
    public static final int VALUE = 0;
}
