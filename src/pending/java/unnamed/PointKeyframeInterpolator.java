/*
 * Keyframe source that interpolates FloatSize width and height between a keyframe's start and end
 * values. An optional valueCallback gets the first chance to supply the result. Interpolated
 * results are written into one reused FloatSize, so a caller keeping a value must copy it before
 * the next getValue call.
 */
package unnamed;

import java.util.List;

public final class PointKeyframeInterpolator extends ListBackedSource {

  /**
   * Returned from every interpolated getValue call and overwritten by the next one.
   */
  public final FloatSize reusableValue = new FloatSize();

  public PointKeyframeInterpolator(List keyframes) {
    super(keyframes);
  }

  @Override
  public final Object getValue(AnimationKeyframe keyframe, float keyframeProgress) {
    Object startPoint = keyframe.startValue;
    if (startPoint != null) {
      Object endPoint = keyframe.endValue;
      if (endPoint != null) {
        FloatSize startValue = (FloatSize) startPoint;
        FloatSize endValue = (FloatSize) endPoint;
        FloatSize value;
        // A non-null callback result is returned as is; a null result falls through to
        // interpolation.
        if (valueCallback != null && (value =
                (FloatSize) valueCallback.update(keyframe.startFrame,
                        keyframe.endFrame,
                        startValue,
                        endValue,
                        keyframeProgress,
                        getLinearProgress(),
                        progress)) != null) {
          return value;
        }

        // Example: widths 10 and 30 at keyframeProgress 0.25 interpolate to 15.
        float width = MathUtils.lerp(startValue.width, endValue.width, keyframeProgress);
        float height = MathUtils.lerp(startValue.height, endValue.height, keyframeProgress);
        reusableValue.width = width;
        reusableValue.height = height;

        return reusableValue;
      }
    }
    // Reached when either end value is null; the problem is reported and null is returned.
    IllegalState.report("Missing values for keyframe.");

    return null;
  }
}
