/*
 * Passes each of the five arguments, in order, to ColorFormat.checkNonNegative.
 */
package unnamed;

public final class ArgumentChecks {
    public static void checkArguments(int i, int i2, int i3, int i4, int i5) {
        ColorFormat.checkNonNegative(i);
        ColorFormat.checkNonNegative(i2);
        ColorFormat.checkNonNegative(i3);
        ColorFormat.checkNonNegative(i4);
        ColorFormat.checkNonNegative(i5);
    }
}
