/*
 * Builds a piecewise 2D path through given points at given times, where each segment is either a
 * straight line or a quarter ellipse, and evaluates position and velocity at any time. For each
 * arc, the constructor precomputes a table that maps time fraction to angle, so the arc is
 * traversed at constant speed. Evaluation uses the first segment whose end time is not before t,
 * and it extends the first or last segment outside the knot range. Arc evaluation happens in two
 * steps: updateAngle stores a sine and cosine in the segment, and currentX, currentY and the
 * derivatives read them, so updateAngle must run first.
 */
package unnamed;

import java.util.Arrays;

public final class ArcLengthSpline extends SplineInterpolator {
    /**
     * One segment per knot interval, so there are knots.length - 1 entries. points needs a row per
     * knot, and types needs an entry per segment.
     */
    public final ArcSegment[] segments;

    /**
     * Segment i reads types[i], knots i and i + 1, and points i and i + 1, and each point row
     * supplies x at index 0 and y at index 1.
     */
    public ArcLengthSpline(int[] types, double[] knots, double[][] points) {
        this.segments = new ArcSegment[knots.length - 1];
        int index = 0;
        // lastCurve remembers the last arc direction (1 or 2) so that type 3 can alternate. kind
        // carries over from the previous segment when a type matches no case.
        int lastCurve = 1;
        int kind = 1;
        while (true) {
            ArcSegment[] segs = this.segments;
            if (index >= segs.length) {
                return;
            }
            // Type 0 gives kind 3 (a line). Types 1 and 2 give arc kinds 1 and 2. Type 3 flips
            // between 1 and 2, starting with 2. Types 4 and 5 give kinds 4 and 5. Any other value
            // reuses the previous kind, which is 1 for the first segment.
            int type = types[index];
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            if (type != 4) {
                                if (type == 5) {
                                    kind = 5;
                                }
                            } else {
                                kind = 4;
                            }
                        } else {
                            // Alternate between the two arc directions
                            if (lastCurve != 1) {
                                lastCurve = 1;
                            } else {
                                lastCurve = 2;
                            }
                            kind = lastCurve;
                        }
                    } else {
                        lastCurve = 2;
                        kind = lastCurve;
                    }
                } else {
                    lastCurve = 1;
                    kind = lastCurve;
                }
            } else {
                kind = 3;
            }
            double startT = knots[index];
            int next = index + 1;
            double endT = knots[next];
            double[] startPoint = points[index];
            double startX = startPoint[0];
            double startY = startPoint[1];
            double[] endPoint = points[next];
            double endX = endPoint[0];
            double endY = endPoint[1];
            ArcSegment segment = new ArcSegment();
            segment.linear = false;
            double dx = endX - startX;
            double dy = endY - startY;
            // reversed means the arc is traced from the end point back: always for kind 1, for
            // kind 4 when y rises, for kind 5 when y falls, and never for kinds 2 and 3.
            if (kind != 1) {
                if (kind != 4) {
                    if (kind != 5) {
                        segment.reversed = false;
                    } else {
                        boolean negative = false;
                        if (dy < 0.0) {
                            negative = true;
                        }
                        segment.reversed = negative;
                    }
                } else {
                    segment.reversed = dy > 0.0;
                }
            } else {
                segment.reversed = true;
            }
            segment.startT = startT;
            segment.endT = endT;
            double span = endT - startT;
            double invSpan = segment.invSpan = 1.0 / span;
            // Kind 3, which comes from type 0, always becomes a straight segment.
            if (3 == kind) {
                segment.linear = true;
            }
            // Degenerate arcs (nearly straight in either axis) fall back to a line
            if (!segment.linear && !(Math.abs(dx) < 0.001) && !(Math.abs(dy) < 0.001)) {
                // With 101 entries, the table maps the time fractions 0, 0.01 up to 1.0 to
                // fractions of the 90-degree sweep.
                double[] lengthTable = new double[101];
                segment.lengthTable = lengthTable;
                boolean reversed = segment.reversed;
                // The axes and offsets make (dx*sin + offsetX, dy*cos + offsetY) land on the start
                // point at angle 0 and on the end point at 90 degrees. For example, an unreversed
                // arc from (0,0) to (2,1) stores dx 2, dy -1 and offset (0,1), giving (0,0) and
                // (2,1). Reversed swaps the two ends.
                segment.dx = (reversed ? -1 : 1) * dx;
                segment.dy = (reversed ? 1 : -1) * dy;
                if (reversed) {
                    startX = endX;
                }
                segment.offsetX = startX;
                segment.offsetY = reversed ? startY : endY;
                // The sample curve (sin*dx, cos*dyRange) has the same step lengths as the arc, and
                // only those distances are used here.
                double dyRange = startY - endY;
                double total = 0.0;
                double prevX = 0.0;
                double prevY = 0.0;
                int sample = 0;
                double[] arcLengths;
                while (true) {
                    // arcLengths is a static scratch array shared by every segment and every
                    // instance. It is overwritten for each arc built, and only lengthTable is
                    // kept.
                    arcLengths = ArcSegment.arcLengths;
                    if (sample >= 91) {
                        break;
                    }
                    // Samples 0 to 90 are whole degrees. arcLengths[0] is never written and stays
                    // 0, and each later entry holds the running polyline length up to that degree.
                    double angle = Math.toRadians(sample * 90.0 / 90.0);
                    double sinA = Math.sin(angle);
                    double cosA = Math.cos(angle);
                    double x = sinA * dx;
                    double y = cosA * dyRange;
                    if (sample > 0) {
                        total += Math.hypot(x - prevX, y - prevY);
                        arcLengths[sample] = total;
                    }
                    sample++;
                    prevY = y;
                    prevX = x;
                }
                segment.totalLength = total;
                // After dividing by total, entry 90 is exactly 1 and the table rises from 0 to 1.
                for (int k = 0; k < 91; k++) {
                    arcLengths[k] /= total;
                }
                // Invert the cumulative arc length so equal steps map to angle fractions
                for (int entry = 0; entry < 101; entry++) {
                    double t = entry / 100.0;
                    int binarySearch = Arrays.binarySearch(arcLengths, t);
                    // An exact match at sample i means fraction t is reached at i degrees, which
                    // is i/90 of the sweep. A result of -1 maps to 0.
                    if (binarySearch >= 0) {
                        lengthTable[entry] = binarySearch / 90.0;
                    } else if (binarySearch == -1) {
                        lengthTable[entry] = 0.0;
                    } else {
                        // On a miss, -binarySearch is the insertion point plus one, so samples lo
                        // and hi - 1 bracket t. For example, a result of -47 places t between
                        // samples 45 and 46, and t halfway between them gives (0.5 + 45) / 90.
                        int hi = -binarySearch;
                        int lo = hi - 2;
                        double low = arcLengths[lo];
                        lengthTable[entry] = ((t - low) / (arcLengths[hi - 1] - low) + lo) / 90.0;
                    }
                }
                // scaleLength is the arc length covered per unit of time, which is the constant
                // speed the derivatives use.
                segment.scaleLength = segment.totalLength * invSpan;
            } else {
                // In line mode, offsetX and offsetY hold the velocity per unit time rather than
                // positions, and startX to endY hold the endpoints that xAt and yAt use.
                segment.linear = true;
                segment.startX = startX;
                segment.endX = endX;
                segment.startY = startY;
                segment.endY = endY;
                segment.scaleLength = (segment.totalLength = Math.hypot(dy, dx)) * invSpan;
                segment.offsetX = dx / span;
                segment.offsetY = dy / span;
            }
            segs[index] = segment;
            index = next;
        }
    }

    @Override
    public final double interpolate(double t) {
        ArcSegment[] segs = this.segments;
        int i = 0;
        ArcSegment first = segs[0];
        double startT = first.startT;
        // Before the first knot, the path continues straight along the first segment's velocity at
        // startT. For example, a linear first segment starting at x 0 with offsetX 2 gives -2 for
        // t one unit early.
        if (t < startT) {
            double delta = t - startT;
            if (first.linear) {
                double x0 = first.xAt(startT);
                return delta * segs[0].offsetX + x0;
            }
            first.updateAngle(startT);
            double currentX = segs[0].currentX();
            return segs[0].derivativeX() * delta + currentX;
        }
        if (t > segs[segs.length - 1].endT) {
            double endT = segs[segs.length - 1].endT;
            int last = segs.length - 1;
            if (segs[last].linear) {
                double x0 = segs[last].xAt(endT);
                return (t - endT) * segs[last].offsetX + x0;
            }
            // updateAngle clamps its fraction to [0, 1], so passing a t beyond endT still yields
            // the end angle.
            segs[last].updateAngle(t);
            return segs[last].derivativeX() * (t - endT) + segs[last].currentX();
        }
        // Segments are expected in ascending time, so the first one whose endT is at or after t
        // contains t.
        for (; i < segs.length; i++) {
            ArcSegment seg = segs[i];
            if (t <= seg.endT) {
                if (seg.linear) {
                    return seg.xAt(t);
                }
                seg.updateAngle(t);
                return segs[i].currentX();
            }
        }
        // This line is reached only when t fails every comparison above, which happens when t is
        // NaN.
        return Double.NaN;
    }

    @Override
    public final void getPos(double t, double[] out) {
        ArcSegment[] segs = this.segments;
        ArcSegment first = segs[0];
        double startT = first.startT;
        if (t < startT) {
            double delta = t - startT;
            if (first.linear) {
                double x0 = first.xAt(startT);
                ArcSegment seg0 = segs[0];
                out[0] = seg0.offsetX * delta + x0;
                double y0 = seg0.yAt(startT);
                out[1] = delta * segs[0].offsetY + y0;
                return;
            }
            first.updateAngle(startT);
            double currentX = segs[0].currentX();
            out[0] = segs[0].derivativeX() * delta + currentX;
            double currentY = segs[0].currentY();
            out[1] = segs[0].derivativeY() * delta + currentY;
            return;
        }
        if (t > segs[segs.length - 1].endT) {
            double endT = segs[segs.length - 1].endT;
            double delta = t - endT;
            int i = segs.length - 1;
            ArcSegment seg = segs[i];
            if (seg.linear) {
                double x0 = seg.xAt(endT);
                ArcSegment seg2 = segs[i];
                out[0] = seg2.offsetX * delta + x0;
                double y0 = seg2.yAt(endT);
                out[1] = delta * segs[i].offsetY + y0;
                return;
            }
            seg.updateAngle(t);
            double currentX = segs[i].currentX();
            out[0] = segs[i].derivativeX() * delta + currentX;
            double currentY = segs[i].currentY();
            out[1] = segs[i].derivativeY() * delta + currentY;
            return;
        }
        for (int i = 0; i < segs.length; i++) {
            ArcSegment seg = segs[i];
            if (t <= seg.endT) {
                if (seg.linear) {
                    out[0] = seg.xAt(t);
                    out[1] = segs[i].yAt(t);
                    return;
                }
                seg.updateAngle(t);
                out[0] = segs[i].currentX();
                out[1] = segs[i].currentY();
                return;
            }
        }
    }

    @Override
    public final void getPos(double t, float[] out) {
        ArcSegment[] segs = this.segments;
        ArcSegment first = segs[0];
        double startT = first.startT;
        if (t < startT) {
            double delta = t - startT;
            if (first.linear) {
                double x0 = first.xAt(startT);
                ArcSegment seg0 = segs[0];
                out[0] = (float) (seg0.offsetX * delta + x0);
                double y0 = seg0.yAt(startT);
                out[1] = (float) (delta * segs[0].offsetY + y0);
                return;
            }
            first.updateAngle(startT);
            double currentX = segs[0].currentX();
            out[0] = (float) (segs[0].derivativeX() * delta + currentX);
            double currentY = segs[0].currentY();
            out[1] = (float) (segs[0].derivativeY() * delta + currentY);
            return;
        }
        if (t > segs[segs.length - 1].endT) {
            double endT = segs[segs.length - 1].endT;
            double delta = t - endT;
            int i = segs.length - 1;
            ArcSegment seg = segs[i];
            if (seg.linear) {
                double x0 = seg.xAt(endT);
                ArcSegment seg2 = segs[i];
                out[0] = (float) (seg2.offsetX * delta + x0);
                double y0 = seg2.yAt(endT);
                out[1] = (float) (delta * segs[i].offsetY + y0);
                return;
            }
            // Past the last knot, an arc segment here yields its end point, with no velocity term
            // added.
            seg.updateAngle(t);
            out[0] = (float) segs[i].currentX();
            out[1] = (float) segs[i].currentY();
            return;
        }
        for (int i = 0; i < segs.length; i++) {
            ArcSegment seg = segs[i];
            if (t <= seg.endT) {
                if (seg.linear) {
                    out[0] = (float) seg.xAt(t);
                    out[1] = (float) segs[i].yAt(t);
                    return;
                }
                seg.updateAngle(t);
                out[0] = (float) segs[i].currentX();
                out[1] = (float) segs[i].currentY();
                return;
            }
        }
    }

    @Override
    public final void getSlope(double t, double[] out) {
        ArcSegment[] segs = this.segments;
        double startT = segs[0].startT;
        if (t < startT) {
            t = startT;
        } else if (t > segs[segs.length - 1].endT) {
            t = segs[segs.length - 1].endT;
        }
        for (int i = 0; i < segs.length; i++) {
            ArcSegment seg = segs[i];
            if (t <= seg.endT) {
                if (seg.linear) {
                    out[0] = seg.offsetX;
                    out[1] = seg.offsetY;
                    return;
                }
                seg.updateAngle(t);
                out[0] = segs[i].derivativeX();
                out[1] = segs[i].derivativeY();
                return;
            }
        }
    }

    /**
     * Holds one segment's precomputed geometry together with the sine and cosine last set by
     * updateAngle, which the position and derivative getters read.
     */
    public static final class ArcSegment {
        public static final double[] arcLengths = new double[91];
        public double[] lengthTable;
        public double totalLength;
        public double startT;
        public double endT;
        public double startX;
        public double endX;
        public double startY;
        public double endY;
        public double invSpan;
        public double dx;
        public double dy;
        public double offsetX;
        public double offsetY;
        public double scaleLength;
        public double sinAngle;
        public double cosAngle;
        public boolean reversed;
        public boolean linear;

        /**
         * The position's derivative with respect to angle is (dx cos, -dy sin). Normalising it and
         * scaling by scaleLength gives constant-speed velocity, and reversed flips the sign
         * because the angle then falls as time rises.
         */
        public final double derivativeX() {
            double ox = dx * cosAngle;
            double oy = -dy * sinAngle;
            double scale = scaleLength / Math.hypot(ox, oy);
            if (reversed) {
                return -ox * scale;
            }
            return ox * scale;
        }

        public final double derivativeY() {
            double ox = dx * cosAngle;
            double oy = -dy * sinAngle;
            double scale = scaleLength / Math.hypot(ox, oy);
            if (reversed) {
                return -oy * scale;
            }
            return oy * scale;
        }

        /**
         * Interpolates linearly between the stored endpoints, and a t outside the segment
         * extrapolates along the same line.
         */
        public final double xAt(double t) {
            double u = (t - startT) * invSpan;
            double x0 = startX;
            return (endX - x0) * u + x0;
        }

        public final double yAt(double t) {
            double u = (t - startT) * invSpan;
            double y0 = startY;
            return (endY - y0) * u + y0;
        }

        public final double currentX() {
            double offset = offsetX;
            return dx * sinAngle + offset;
        }

        public final double currentY() {
            double offset = offsetY;
            return dy * cosAngle + offset;
        }

        // Looks up the quarter-circle angle for time t through the arc-length table
        public final void updateAngle(double t) {
            // A reversed segment runs its angle from 90 degrees at startT down to 0 at endT, so
            // its fraction is measured back from endT.
            double u = (reversed ? endT - t : t - startT) * invSpan;
            double progress = 0.0;
            if (!(u <= 0.0)) {
                progress = 1.0;
                if (!(u >= 1.0)) {
                    double[] table = lengthTable;
                    // A u below 1 keeps i at 99 or less, so table[i + 1] stays in range. For
                    // example, u = 0.255 gives index 25.5, and the progress lies halfway between
                    // table[25] and table[26].
                    double index = u * (table.length - 1);
                    int i = (int) index;
                    double low = table[i];
                    progress = (table[i + 1] - low) * (index - i) + low;
                }
            }
            // The constant is pi/2, which turns the sweep fraction into radians.
            double angle = progress * 1.5707963267948966;
            sinAngle = Math.sin(angle);
            cosAngle = Math.cos(angle);
        }
    }
}
