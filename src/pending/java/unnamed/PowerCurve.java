/*
 * Maps x to x raised to 1/exponent after clamping negatives to 0; exponent 2 maps 9 to 3.
 */
package unnamed;

public final class PowerCurve implements CallableTask {
    public final double exponent;

    public PowerCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double apply(double x) {
        if (x < 0.0) x = 0.0;
        double root = 1.0 / exponent;
        return Math.pow(x, root);
    }
}
