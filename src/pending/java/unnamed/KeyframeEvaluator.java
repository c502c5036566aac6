/*
 * Picks the DocumentData value for a keyframe at a given progress. With a value callback set, the
 * callback decides; it receives the frame range, the start and end values, the keyframe progress,
 * the interpolated progress and the overall progress. Without one, the value switches from start
 * to end only at progress exactly 1.
 */
package unnamed;

import java.util.List;

public final class KeyframeEvaluator extends ListBackedSource {

    public KeyframeEvaluator(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        Object startValue = keyframe.startValue;
        ValueBuilder<DocumentData> callback = this.valueCallback;
        if (callback != null) {
            float startFrame = keyframe.startFrame;
            Float endFrameValue = keyframe.endFrame;
            float endFrame;
            // An open-ended keyframe uses Float.MAX_VALUE as its end frame, and a missing end
            // value falls back to the start value.
            if (endFrameValue == null) {
                endFrame = Float.MAX_VALUE;
            } else {
                endFrame = endFrameValue.floatValue();
            }

            DocumentData start = (DocumentData)startValue;
            Object endValue = keyframe.endValue;
            DocumentData end;
            if (endValue == null) {
                end = start;
            } else {
                end = (DocumentData)endValue;
            }

            return (DocumentData)callback.update(startFrame, endFrame, start, end, keyframeProgress, this.getInterpolatedProgress(), this.progress);
        } else {
            // Example: progress 0.99 still returns startValue; documents are never blended between
            // start and end.
            if (keyframeProgress == 1.0F) {
                Object endValue = keyframe.endValue;
                if (endValue != null) {
                    return (DocumentData)endValue;
                }
            }

            return (DocumentData)startValue;
        }
    }
}
