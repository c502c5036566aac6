package unnamed;

import java.util.List;

public final class KeyframeEvaluator extends ListBackedSource {

    public KeyframeEvaluator(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        // Produces a keyframe's value, either through the value callback or by stepping from start
        // to end.
        Object startValue = keyframe.startValue;
        ValueBuilder<TextStyle3> callback = this.valueCallback;
        if (callback != null) {
            float startFrame = keyframe.startFrame;
            Float endFrameValue = keyframe.endFrame;
            float endFrame;
            // A missing end frame becomes Float.MAX_VALUE, and a missing end value becomes the
            // start value.
            if (endFrameValue == null) {
                endFrame = Float.MAX_VALUE;
            } else {
                endFrame = endFrameValue.floatValue();
            }

            TextStyle3 start = (TextStyle3)startValue;
            Object endValue = keyframe.endValue;
            TextStyle3 end;
            if (endValue == null) {
                end = start;
            } else {
                end = (TextStyle3)endValue;
            }

            return (TextStyle3)callback.update(startFrame, endFrame, start, end, keyframeProgress, this.getInterpolatedProgress(), this.progress);
        } else {
            // With no callback there is no interpolation. The end value appears only at exactly
            // 1.0, so 0.99 still returns the start value.
            if (keyframeProgress == 1.0F) {
                Object endValue = keyframe.endValue;
                if (endValue != null) {
                    return (TextStyle3)endValue;
                }
            }

            return (TextStyle3)startValue;
        }
    }
}
