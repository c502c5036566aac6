/*
 * Easing curve built from two rational pieces that meet at midpoint, with sharpness bending both.
 */
package unnamed;

public final class CurveEasing extends EasingFunction {
    public double midpoint;
    public double sharpness;

    // Two rational segments, split at the midpoint
    @Override
    public final double apply(double x) {
        double midpoint = this.midpoint;
        double sharpness = this.sharpness;
        if (x < midpoint) {
            // This piece gives 0 at x = 0 and midpoint at x = midpoint, since midpoint * midpoint
            // / midpoint.
            return (midpoint * x) / (((midpoint - x) * sharpness) + x);
        }
        // This piece also gives midpoint at x = midpoint, so the two pieces join, and it gives
        // exactly 1 at x = 1.
        return 1.0d + (((x - 1.0d) * (1.0d - midpoint)) / ((1.0d - x) - ((midpoint - x) * sharpness)));
    }
}
