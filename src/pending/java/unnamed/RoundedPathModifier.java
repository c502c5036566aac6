/*
 * Rounds the sharp corners of Lottie shapes by an animated radius. modifyShape() first counts how
 * many curves the rounded path needs, then writes them into a cached ShapeData that is reused
 * while that count holds, so it returns the same object across frames and changes it in place. A
 * corner is sharp when both control points around it sit on its vertex, and the ends of an open
 * path are never rounded. Each change of the radius redraws the drawable through onValueChanged().
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public final class RoundedPathModifier
        implements ShapeModifier, KeyframeAnimation.AnimationListener {
    public final LottieDrawable drawable;
    public final KeyframeAnimation<Float, Float> radius;
    /**
     * Output path reused between calls; it is rebuilt only when the needed curve count changes.
     */
    public ShapeData cachedPath;

    public RoundedPathModifier(LottieDrawable drawable, BaseLayer layer, RoundedCornersModel model) {
        this.drawable = drawable;
        radius = model.radiusAnimation.createAnimation();
        layer.g(radius);
        radius.addListener(this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void addContent(List<PathContent> list, List<PathContent> list2) {
      // no-op
    }

    @Override
    public ShapeData modifyShape(ShapeData shape) {
        ArrayList curves = shape.curves;
        // Paths of two or fewer curves, or a zero radius, are returned unchanged.
        if (curves.size() > 2) {
            float radiusValue = this.radius.getValue().floatValue();
            if (radiusValue != 0.0f) {
                ArrayList inputCurves = shape.curves;
                boolean closed = shape.closed;
                int index = inputCurves.size() - 1;
                int count = 0;
                // count the curves of the output: every rounded corner needs one extra curve
                while (true) {
                    if (index < 0) {
                        break;
                    }
                    CubicCurveData current = (CubicCurveData) inputCurves.get(index);
                    CubicCurveData previous =
                            (CubicCurveData) inputCurves.get(floorMod(index - 1, inputCurves.size()));
                    PointF initialPoint = shape.initialPoint;
                    // The corner at a curve is where that curve starts: the previous curve's
                    // vertex, or the initial point for the first curve of an open path, which has
                    // no previous curve.
                    PointF cornerPoint = (index != 0 || closed) ? previous.vertex : initialPoint;
                    PointF inPoint = (index != 0 || closed) ? previous.controlPoint2 : cornerPoint;
                    PointF outPoint = current.controlPoint1;
                    boolean isOpenEnd = !shape.closed && (index == 0 || index == inputCurves.size() - 1);
                    // A corner with real bezier handles, or an open end, is copied as one curve.
                    if (!inPoint.equals(cornerPoint) || !outPoint.equals(cornerPoint) || isOpenEnd) {
                        count++;
                    } else {
                        count += 2;
                    }
                    index--;
                }
                ShapeData cached = this.cachedPath;
                if (cached == null || cached.curves.size() != count) {
                    ArrayList newCurves = new ArrayList(count);
                    for (int i = 0; i < count; i++) {
                        newCurves.add(new CubicCurveData());
                    }
                    // The placeholder initial point and closed flag are overwritten just below.
                    this.cachedPath = new ShapeData(new PointF(0.0f, 0.0f), false, newCurves);
                }
                ShapeData result = this.cachedPath;
                result.closed = closed;
                result.setInitialPoint(shape.initialPoint.x, shape.initialPoint.y);
                ArrayList<CubicCurveData> outputCurves = result.curves;
                boolean isClosed = shape.closed;
                int outIndex = 0;
                for (int i = 0; i < curves.size(); i++) {
                    CubicCurveData current = (CubicCurveData) curves.get(i);
                    CubicCurveData previous = (CubicCurveData) curves.get(floorMod(i - 1, curves.size()));
                    CubicCurveData beforePrevious = (CubicCurveData) curves.get(floorMod(i - 2, curves.size()));
                    PointF initialPoint = shape.initialPoint;
                    PointF cornerPoint = (i != 0 || isClosed) ? previous.vertex : initialPoint;
                    PointF inPoint = (i != 0 || isClosed) ? previous.controlPoint2 : cornerPoint;
                    PointF outPoint = current.controlPoint1;
                    PointF previousCorner = beforePrevious.vertex;
                    PointF nextCorner = current.vertex;
                    boolean isOpenEnd = !shape.closed && (i == 0 || i == curves.size() - 1);
                    // A sharp corner is replaced by an arc that runs from a point on the incoming
                    // edge to a point on the outgoing edge.
                    if (inPoint.equals(cornerPoint) && outPoint.equals(cornerPoint) && !isOpenEnd) {
                        float x = cornerPoint.x;
                        float dxIn = x - previousCorner.x;
                        float y = cornerPoint.y;
                        float dyIn = y - previousCorner.y;
                        float dxOut = nextCorner.x - x;
                        float dyOut = nextCorner.y - y;
                        float inLength = (float) Math.hypot(dxIn, dyIn);
                        float outLength = (float) Math.hypot(dxOut, dyOut);
                        // Each cut is the radius as a fraction of the edge length, capped at half
                        // so the cuts from both ends of an edge never cross; radius 10 on a
                        // 100-long edge gives 0.1, and radius 80 gives 0.5.
                        float inFraction = Math.min(radiusValue / inLength, 0.5f);
                        float outFraction = Math.min(radiusValue / outLength, 0.5f);
                        float startX = MathUtils.interpolate(previousCorner.x, x, inFraction, x);
                        float startY = MathUtils.interpolate(previousCorner.y, cornerPoint.y, inFraction, cornerPoint.y);
                        float endX = MathUtils.interpolate(nextCorner.x, cornerPoint.x, outFraction, cornerPoint.x);
                        float endY = MathUtils.interpolate(nextCorner.y, cornerPoint.y, outFraction, cornerPoint.y);
                        float startControlX = startX - ((startX - cornerPoint.x) * 0.5519f);
                        float startControlY = startY - ((startY - cornerPoint.y) * 0.5519f);
                        float endControlX = endX - ((endX - cornerPoint.x) * 0.5519f);
                        float endControlY = endY - ((endY - cornerPoint.y) * 0.5519f);
                        // The curve before outIndex ends at the arc's start; when outIndex is 0,
                        // floorMod wraps to the last curve, which closes the path.
                        CubicCurveData before =
                                outputCurves.get(floorMod(outIndex - 1, outputCurves.size()));
                        CubicCurveData at = outputCurves.get(outIndex);
                        before.controlPoint2.set(startX, startY);
                        before.vertex.set(startX, startY);
                        // When the first corner is rounded, the path starts at its arc instead of
                        // at the original initial point.
                        if (i == 0) {
                            result.setInitialPoint(startX, startY);
                        }
                        at.controlPoint1.set(startControlX, startControlY);
                        CubicCurveData after = outputCurves.get(outIndex + 1);
                        at.controlPoint2.set(endControlX, endControlY);
                        at.vertex.set(endX, endY);
                        // The next curve starts at the arc's end with its first handle there; the
                        // following corner fills in that curve's other points.
                        after.controlPoint1.set(endX, endY);
                        outIndex += 2;
                    } else {
                        // A smooth corner or an open end keeps its original incoming handle,
                        // vertex and outgoing handle.
                        CubicCurveData before =
                                outputCurves.get(floorMod(outIndex - 1, outputCurves.size()));
                        CubicCurveData at = outputCurves.get(outIndex);
                        before.controlPoint2.set(previous.controlPoint2.x, previous.controlPoint2.y);
                        before.vertex.set(previous.vertex.x, previous.vertex.y);
                        at.controlPoint1.set(current.controlPoint1.x, current.controlPoint1.y);
                        outIndex++;
                    }
                }
                return result;
            }
        }
        return shape;
    }

    /**
     * Floor modulo, where the result takes the divisor's sign: floorMod(-1, 4) corrects r to -1
     * and returns -1 - 4 * -1 = 3, so index - 1 wraps to the last curve.
     */
    public static int floorMod(int x, int y) {
        int r = x / y;
        if ((x ^ y) < 0 && r * y != x) {
            r--;
        }
        return x - (y * r);
    }
}
