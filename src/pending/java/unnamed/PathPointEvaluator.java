/*
 * Keyframe evaluator that returns a point along a keyframe's path. Progress 0 to 1 is mapped onto
 * the path's length. The PathMeasure is reused while the same keyframe repeats, and the same
 * PointF instance is returned from every path-based call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathPointEvaluator extends ListBackedSource {
    public final PointF point = new PointF();
    public final float[] position = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();
    /**
     * Keyframe whose path is currently loaded into pathMeasure; it is used to skip setPath when
     * the keyframe repeats.
     */
    public PathKeyframe previousKeyframe;

    public PathPointEvaluator(ArrayList list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            // Without a path there is nothing to measure, so the keyframe's start value is
            // returned as is.
            return (PointF) keyframe.startValue;
        }

        ValueBuilder<PointF> valueBuilder = this.valueBuilder;
        if (valueBuilder != null) {
            // A non-null point from the value builder takes priority over the path position. A
            // null result falls through to the path calculation.
            PointF pointF3 = valueBuilder.build(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, getLinearProgress(), progress, overallProgress);
            if (pointF3 != null) {
                return pointF3;
            }
        }

        PathKeyframe pathKeyframe2 = this.previousKeyframe;
        PathMeasure pathMeasure = this.pathMeasure;
        if (pathKeyframe2 != pathKeyframe) {
            pathMeasure.setPath(path, false);
            this.previousKeyframe = pathKeyframe;
        }

        // The distance is length times progress: a path 200 long at progress 0.25 is sampled at
        // distance 50.
        pathMeasure.getPosTan(pathMeasure.getLength() * progress, this.position, null);
        PointF pointF4 = this.point;
        float[] fArr = this.position;
        pointF4.set(fArr[0], fArr[1]);
        // The shared point is overwritten on the next call, so callers that keep a result must
        // copy it.
        return pointF4;
    }
}
