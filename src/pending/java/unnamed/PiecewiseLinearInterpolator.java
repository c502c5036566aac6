/*
 * Interpolates linearly between the sample positions xs and the values ys, with one row per sample
 * and one column per dimension. Inside the range, a query finds the segment that holds x and
 * blends that segment's two end rows. Outside the range, the value is extended along the slope of
 * the first or last segment. interpolateVector and interpolateFloats use the slopes array as
 * scratch space through computeSlopes. Every method needs xs to be ascending, nonempty and the
 * same length as ys.
 */
package unnamed;

public final class PiecewiseLinearInterpolator extends SplineInterpolator {
    /**
     * Sample positions in ascending order. Equal neighbours give a zero segment width, which the
     * slope computations divide by.
     */
    public double[] xs;
    public double[][] ys;
    /**
     * Scratch buffer with at least ys[0].length entries, overwritten by computeSlopes on each
     * query outside the range.
     */
    public double[] slopes;

    @Override
    public final double interpolate(double x) {
        double[][] y = this.ys;
        double[] xs = this.xs;
        int length = xs.length;
        double x0 = xs[0];
        if (x <= x0) {
            // Below the first sample the value is extrapolated. For example, xs = {0, 2}, ys =
            // {{1}, {5}} and x = -1 give 1 + (-1) * 2 = -1.
            return y[0][0] + (x - x0) * slopeAt(x0);
        }
        double xLast = xs[length - 1];
        if (x >= xLast) {
            return y[length - 1][0] + (x - xLast) * slopeAt(xLast);
        }

        // Linear scan for the first segment whose right end lies beyond x.
        for (int i = 0; i < length - 1; i++) {
            if (x == this.xs[i]) {
                return this.ys[i][0];
            }
            if (x < this.xs[i + 1]) {
                // s is the fraction of the way across the segment. For example, xs = {0, 2}, ys =
                // {{1}, {5}} and x = 0.5 give s = 0.25 and 5 * 0.25 + 0.75 * 1 = 2.
                double s = (x - this.xs[i]) / (this.xs[i + 1] - this.xs[i]);
                return this.ys[i + 1][0] * s + (1.0 - s) * this.ys[i][0];
            }
        }
        // Reached only when x is NaN, because every comparison above is then false.
        return 0;
    }

    @Override
    public final void interpolateVector(double x, double[] result) {
        double[] slopes = this.slopes;
        int length = this.xs.length;
        double[][] y = this.ys;
        int dimY = y[0].length;
        double x0 = this.xs[0];
        if (x <= x0) {
            // Fills slopes with the first segment's slope in each dimension before extrapolating.
            computeSlopes(x0, slopes);
            for (int i = 0; i < dimY; i++) {
                result[i] = y[0][i] + (x - this.xs[0]) * slopes[i];
            }
            return;
        }

        double xLast = this.xs[length - 1];
        if (x >= xLast) {
            computeSlopes(xLast, slopes);
            for (int i = 0; i < dimY; i++) {
                result[i] = y[length - 1][i] + (x - this.xs[length - 1]) * slopes[i];
            }
            return;
        }

        for (int i = 0; i < length - 1; i++) {
            // An exact hit copies row i. The next check still holds and blends with s = 0, which
            // writes the same values.
            if (x == this.xs[i]) {
                for (int j = 0; j < dimY; j++) {
                    result[j] = y[i][j];
                }
            }
            if (x < this.xs[i + 1]) {
                double s = (x - this.xs[i]) / (this.xs[i + 1] - this.xs[i]);
                for (int j = 0; j < dimY; j++) {
                    result[j] = y[i + 1][j] * s + (1.0 - s) * y[i][j];
                }
                // Stops at the first matching segment, so later segments cannot overwrite result.
                break;
            }
        }
    }

    @Override
    public final void interpolateFloats(double x, float[] result) {
        double[] slopes = this.slopes;
        int length = this.xs.length;
        double[][] y = this.ys;
        int dimY = y[0].length;
        double x0 = this.xs[0];
        if (x <= x0) {
            computeSlopes(x0, slopes);
            for (int i = 0; i < dimY; i++) {
                // Computed in double and only then cast to float, so rounding happens once per
                // entry.
                result[i] = (float) (y[0][i] + (x - this.xs[0]) * slopes[i]);
            }
            return;
        }
        double xLast = this.xs[length - 1];
        if (x >= xLast) {
            computeSlopes(xLast, slopes);
            for (int i = 0; i < dimY; i++) {
                result[i] = (float) (y[length - 1][i] + (x - this.xs[length - 1]) * slopes[i]);
            }
            return;
        }

        for (int i = 0; i < length - 1; i++) {
            if (x == this.xs[i]) {
                for (int j = 0; j < dimY; j++) {
                    result[j] = (float) y[i][j];
                }
            }
            if (x < this.xs[i + 1]) {
                double s = (x - this.xs[i]) / (this.xs[i + 1] - this.xs[i]);
                for (int j = 0; j < dimY; j++) {
                    result[j] = (float) (y[i + 1][j] * s + (1.0 - s) * y[i][j]);
                }
                break;
            }
        }
    }

    @Override
    public final void computeSlopes(double xx, double[] dest) {
        double[] xs = this.xs;
        int dimX = xs.length;
        double[][] points = this.ys;
        int dimY = points[0].length;

        double firstX = xs[0];
        double xVal;
        if (xx <= firstX) {
            xVal = firstX;
        } else {
            double lastX = xs[dimX - 1];
            xVal = (xx >= lastX) ? lastX : xx;
        }

        for (int i = 0; i < dimX - 1; i++) {
            if (xVal <= xs[i + 1]) {
                double h = xs[i + 1] - xs[i];
                for (int j = 0; j < dimY; j++) {
                    dest[j] = (points[i + 1][j] - points[i][j]) / h;
                }
                break;
            }
        }
    }

    /**
     * Works like computeSlopes on the first column, but returns the slope directly. It returns 0
     * only when no segment matches, as with a NaN input or a single sample.
     */
    public final double slopeAt(double x) {
        double[] xs = this.xs;
        int dimX = xs.length;
        double firstX = xs[0];
        double xVal;

        if (x < firstX) {
            xVal = firstX;
        } else {
            double lastX = xs[dimX - 1];
            xVal = (x >= lastX) ? lastX : x;
        }

        for (int i = 0; i < dimX - 1; i++) {
            double deltaX;
            double deltaY;
            if (xVal <= xs[i + 1]) {
                deltaX = xs[i + 1] - xs[i];
                deltaY = this.ys[i + 1][0] - this.ys[i][0];
                return deltaY / deltaX;
            }
        }
        return 0;
    }
}
