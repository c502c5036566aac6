/*
 * Three-way compares two doubles: NaN sorts above every number and equals NaN, while -0.0 and 0.0
 * compare equal.
 */
package unnamed;

public final class DoubleCompare {

    public static int compare(double left, double right) {
        if (left < right) {
            return -1;
        }
        if (left > right) {
            return 1;
        }
        if (left == right) {
            return 0;
        }
        // Reached only when at least one side is NaN; a NaN left against a number gives 1.
        if (!Double.isNaN(right)) {
            return 1;
        }
        return !Double.isNaN(left) ? -1 : 0;
    }
}
