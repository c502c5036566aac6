/*
 * Holds a single public static int array of two values.
 */
package unnamed;

public final class ThemeAttrs {
    public static final int[] attrs = {2130969433, 2130969434};
}
