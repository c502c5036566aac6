/*
 * Turns an Integer keyframe and a progress fraction f into an int. A ValueBuilder, when set and
 * returning non-null, supplies the value. Otherwise the start and end values are cached as ints on
 * the keyframe and interpolated linearly. A keyframe missing either value logs a warning and
 * yields 0.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class IntegerKeyframeAnimation extends ListBackedSource<Integer> {
    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        return Integer.valueOf(getIntValue(keyframe, f));
    }

    public final int getIntValue(Keyframe<Integer> keyframe, float f) {
        Integer num;
        Integer num2 = keyframe.startValue;
        if (num2 == null || (num = keyframe.endValue) == null) {
            IllegalState.warning("Missing values for keyframe.");
            return 0;
        }
        ValueBuilder<Integer> valueBuilder = this.valueBuilder;
        Integer num3 = null;
        if (valueBuilder != null) {
            num3 = valueBuilder.update(keyframe.startFrame, keyframe.endFrame, num2, num, f, getInterpolatedProgress(), progress);
        }
        if (num3 != null) {
            return num3.intValue();
        }
        // 784923401 marks a cached value that has not been computed yet
        if (keyframe.startValueInt == 784923401) {
            keyframe.startValueInt = num2.intValue();
        }
        int i = keyframe.startValueInt;
        if (keyframe.endValueInt == 784923401) {
            keyframe.endValueInt = num.intValue();
        }
        int i2 = keyframe.endValueInt;
        PointF pointF = PointUtils.SHARED_POINT;
        // Linear interpolation truncated toward zero. Start 10, end 30 and f 0.25 give 15; start
        // 0, end 3 and f 0.5 give 1.5, cast to 1. An f outside 0 to 1 extrapolates past the ends.
        return (int) (((float) (i2 - i)) * f + ((float) i));
    }

    public IntegerKeyframeAnimation(List list) {
        super(list);
    }
}
