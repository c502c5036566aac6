/*
 * Animates a float between a keyframe's start and end values. Both getValue and getStartValue go
 * through interpolate, and getStartValue uses the current keyframe at the interpolated progress.
 * interpolate first offers the keyframe to the optional value callback and returns its answer if
 * it is non-null. Otherwise it interpolates linearly between the keyframe's cached float copies of
 * the boxed values.
 */
package unnamed;

import java.util.List;

public final class FloatKeyframeAnimation extends ListBackedSource {
    // always throws
    public FloatKeyframeAnimation() {
        super(failFast());
    }

    public FloatKeyframeAnimation(List list) {
        super(list);
    }

    private static List failFast() {
        throw null;
    }

    @Override
    public final Object getValue(KeyframeData keyframe, float f) {
        return interpolate(keyframe, f);
    }

    public final float getStartValue() {
        return interpolate(keyframes.getCurrentKeyframe(), getInterpolatedProgress());
    }

    public final float interpolate(KeyframeData<Float> keyframe, float f) {
        Float f2;
        Float f3 = keyframe.endValue;
        if (keyframe.startValue != null && f3 != null) {
            ValueBuilder<Float> valueBuilder = this.valueCallback;
            if (valueBuilder != null && (f2 = valueBuilder.update(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, f3, f, getLinearProgress(), progress)) != null) {
                return f2.floatValue();
            }
            float f4 = keyframe.startValueFloat;
            // A cached float equal to -3987645.8f is filled once from the boxed value; later calls
            // reuse the cached copy.
            if (f4 == -3987645.8f) {
                keyframe.startValueFloat = keyframe.startValue.floatValue();
                f4 = keyframe.startValueFloat;
            }
            float f5 = f4;
            float f6 = keyframe.endValueFloat;
            if (f6 == -3987645.8f) {
                keyframe.endValueFloat = f3.floatValue();
                f6 = keyframe.endValueFloat;
            }
            float f7 = f6;
            // For example, start 10, end 20 and f 0.25 give 12.5.
            return MiscMath.lerp(f5, f7, f);
        }
        // When either boxed value is null, the problem is reported and 0 is returned.
        IllegalState.report("Missing values for keyframe.");
        return 0.0f;
    }
}
