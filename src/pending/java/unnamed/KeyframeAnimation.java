/*
 * Maps a progress value onto a list of keyframes and turns the current keyframe into a value of
 * type A. The constructor picks a keyframe set by list size, and that set tracks which keyframe is
 * current. setProgress clamps progress to the set's range, stores it, and asks the set to update
 * its current keyframe, notifying listeners when the set reports a change. getValue then computes
 * the keyframe-local linear progress, optionally eases it, and asks the subclass for the value
 * through getValueForKeyframe or getValueSplitDimension, caching it until the keyframe or progress
 * changes.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeAnimation<K, A> {

    /**
     * Listeners are notified in insertion order; the list starts with room for one.
     */
    public final ArrayList listeners = new ArrayList<>(1);

    public boolean isReversed = false;

    public ValueBuilder<A> valueCallback;

    /**
     * Last clamped progress accepted by setProgress; starts at 0.
     */
    public float progress = 0.0F;

    /**
     * Value from the last computation, returned unchanged while the keyframe set reports the same
     * keyframe and progress.
     */
    public A cachedValue;

    public final KeyframeSet<K> keyframeSet;

    /**
     * -1 means not yet read from the keyframe set; setProgress fills it on first use, as
     * getMaxProgress does for maxProgress.
     */
    public float minProgress;

    public float maxProgress;

    public KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.cachedValue = null;
        this.minProgress = -1.0F;
        this.maxProgress = -1.0F;
        // Zero keyframes give a set that reports empty, so setProgress ignores every call; one
        // keyframe needs no search; two or more use the searching set.
        this.keyframeSet = keyframes.isEmpty()
                ? new EmptyKeyframeSet<>()
                : keyframes.size() == 1
                    ? new SingleKeyframeSet<>(keyframes)
                    : new MultiKeyframeSet<>(keyframes);
    }

    /**
     * Reads the set's end progress once and caches it, with -1 serving as the unread marker.
     */
    public float getMaxProgress() {
        if (this.maxProgress == -1.0F) {
            this.maxProgress = this.keyframeSet.getEndProgress();
        }
        return this.maxProgress;
    }

    /**
     * Runs the linear keyframe progress through the keyframe's interpolator; a missing or static
     * keyframe yields 0.
     */
    public final float getInterpolatedProgress() {
        Keyframe<K> currentKeyframe = this.keyframeSet.getCurrentKeyframe();
        if (currentKeyframe != null && !currentKeyframe.isStatic()) {
            return currentKeyframe.interpolator.getInterpolation(this.getLinearProgress());
        } else {
            return 0.0F;
        }
    }

    /**
     * Rescales the stored progress into the current keyframe's span: start 0.2, end 0.6 and
     * progress 0.4 give (0.4 - 0.2) / 0.4 = 0.5. Returns 0 while reversed or for a static
     * keyframe.
     */
    public final float getLinearProgress() {
        if (!this.isReversed) {
            Keyframe<K> currentKeyframe = this.keyframeSet.getCurrentKeyframe();
            if (!currentKeyframe.isStatic()) {
                return (this.progress - currentKeyframe.getStartProgress()) / (currentKeyframe.getEndProgress() - currentKeyframe.getStartProgress());
            }
        }

        return 0.0F;
    }

    public A getValue() {
        float progress = this.getLinearProgress();
        ValueBuilder<A> valueCallback = this.valueCallback;
        KeyframeSet<K> keyframeSet = this.keyframeSet;
        // A set value callback forces recomputation on every call. Otherwise isCurrentKeyframe
        // both tests and records the keyframe and progress, so a repeat call with neither changed
        // returns the cached value.
        if ((valueCallback != null) || !keyframeSet.isCurrentKeyframe(progress)) {
            Keyframe<K> keyframe = keyframeSet.getCurrentKeyframe();
            A value;
            TimeInterpolator xInterpolator = keyframe.xInterpolator;
            TimeInterpolator yInterpolator = keyframe.yInterpolator;
            // Keyframes with both x and y interpolators take the split-dimension path, which
            // throws unless a subclass overrides it.
            if (xInterpolator != null && yInterpolator != null) {
                value = this.getValueSplitDimension(
                    keyframe,
                    progress,
                    xInterpolator.getInterpolation(progress),
                    yInterpolator.getInterpolation(progress)
                );
            } else {
                // This path receives the eased progress, while the split path receives the linear
                // value plus the separately eased x and y values.
                value = this.getValueForKeyframe(keyframe, this.getInterpolatedProgress());
            }
            this.cachedValue = value;
        }
        return this.cachedValue;
    }

    /**
     * Default for subclasses without split-dimension support; reached only for keyframes that
     * carry both x and y interpolators.
     */
    public A getValueSplitDimension(Keyframe<K> keyframe, float linearKeyframeProgress, float xInterpolatedKeyframeProgress, float yInterpolatedKeyframeProgress) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public abstract A getValueForKeyframe(Keyframe<K> keyframe, float interpolatedKeyframeProgress);

    /**
     * Each entry is cast to AnimationListener before it is called.
     */
    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((AnimationListener) this.listeners.get(i)).onValueChanged();
        }

    }

    /**
     * Does nothing for an empty set. With a range of 0.2 to 0.8, setProgress(0.9) stores 0.8 and
     * setProgress(0.1) stores 0.2. A value equal to the stored progress changes nothing and
     * notifies no one.
     */
    public void setProgress(float progress) {
        if (!this.keyframeSet.isEmpty()) {
            if (this.minProgress == -1.0F) {
                this.minProgress = this.keyframeSet.getStartProgress();
            }

            if (progress < this.minProgress) {
                if (this.minProgress == -1.0F) {
                    this.minProgress = this.keyframeSet.getStartProgress();
                }

                progress = this.minProgress;
            } else if (progress > this.getMaxProgress()) {
                progress = this.getMaxProgress();
            }

            if (progress != this.progress) {
                this.progress = progress;
                // Listeners are told only when the set reports a change. The single set does this
                // for any non-static keyframe; the multi set does it on a keyframe switch or on a
                // move inside a non-static keyframe.
                if (this.keyframeSet.updateKeyframe(progress)) {
                    this.notifyListeners();
                }

            }
        }
    }

    public final void addListener(KeyframeAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }

    public final void setValueCallback(ValueBuilder<A> valueCallback) {
        if (this.valueCallback != null) {
            this.valueCallback.getClass();
        }

        this.valueCallback = valueCallback;
    }

    public interface AnimationListener {
        void onValueChanged();
    }

    /**
     * Tracks which keyframe covers the current progress. isCurrentKeyframe both checks and records
     * state, so calling it has a side effect.
     */
    public interface KeyframeSet<T> {
        boolean isCurrentKeyframe(float progress);

        Keyframe<T> getCurrentKeyframe();

        boolean updateKeyframe(float progress);

        float getStartProgress();

        float getEndProgress();

        boolean isEmpty();
    }

    public static final class SingleKeyframeSet<T> implements KeyframeSet<T> {

        public final Keyframe<T> keyframe;
        /**
         * -1 means no progress has been recorded yet, so the first isCurrentKeyframe call returns
         * false.
         */
        public float lastProgress = -1.0F;

        public SingleKeyframeSet(List<? extends Keyframe<T>> keyframes) {
            this.keyframe = keyframes.get(0);
        }

        /**
         * True only when called twice in a row with the same progress; otherwise it stores the
         * progress and returns false.
         */
        public boolean isCurrentKeyframe(float progress) {
            if (this.lastProgress == progress) {
                return true;
            } else {
                this.lastProgress = progress;
                return false;
            }
        }

        public Keyframe<T> getCurrentKeyframe() {
            return this.keyframe;
        }

        /**
         * The one keyframe never changes, so a change is reported whenever that keyframe is not
         * static.
         */
        public boolean updateKeyframe(float progress) {
            return !(this.keyframe.isStatic());
        }

        public float getStartProgress() {
            return this.keyframe.getStartProgress();
        }

        public float getEndProgress() {
            return this.keyframe.getEndProgress();
        }

        public boolean isEmpty() {
            return false;
        }
    }

    public static final class MultiKeyframeSet<T> implements KeyframeSet<T> {
        public final List<? extends Keyframe<T>> keyframes;
        public Keyframe<T> currentKeyframe;
        public Keyframe<T> cachedKeyframe = null;
        /**
         * Together with cachedKeyframe, remembers the last pair seen by isCurrentKeyframe; the
         * initial -1 and null make the first check fail.
         */
        public float cachedProgress = -1.0F;


        public MultiKeyframeSet(List<? extends Keyframe<T>> keyframes) {
            this.keyframes = keyframes;
            // Runs while currentKeyframe is still null, so the search's skip of the current
            // keyframe excludes nothing.
            this.currentKeyframe = this.findKeyframe(0.0F);
        }

        public boolean isCurrentKeyframe(float progress) {
            if (this.cachedKeyframe == this.currentKeyframe
                    && this.cachedProgress == progress) {
                return true;
            } else {
                this.cachedKeyframe = this.currentKeyframe;
                this.cachedProgress = progress;
                return false;
            }
        }

        public Keyframe<T> getCurrentKeyframe() {
            return this.currentKeyframe;
        }

        /**
         * Progress inside the current keyframe's half-open span [start, end) keeps that keyframe
         * and reports a change only if it is not static. Progress outside the span triggers a
         * search and always reports a change.
         */
        public boolean updateKeyframe(float progress) {
            Keyframe<T> currentKeyframe = this.currentKeyframe;
            if (progress >= currentKeyframe.getStartProgress() && progress < currentKeyframe.getEndProgress()) {
                return !this.currentKeyframe.isStatic();
            } else {
                this.currentKeyframe = this.findKeyframe(progress);
                return true;
            }
        }

        public float getStartProgress() {
            return this.keyframes.get(0).getStartProgress();
        }

        public float getEndProgress() {
            return ((Keyframe) FlowHelpers.getFromEnd(1, this.keyframes)).getEndProgress();
        }

        /**
         * First takes the keyframe getFromEnd(1, ...) picks, if progress is at or past its start.
         * Otherwise it walks from index size-2 down to 1, looking for a keyframe other than the
         * current one whose half-open span holds the progress, and falls back to index 0. With
         * three keyframes the loop checks only index 1.
         */
        public final Keyframe<T> findKeyframe(float progress) {
            List<? extends Keyframe<T>> keyframes = this.keyframes;
            Keyframe result = (Keyframe) FlowHelpers.getFromEnd(1, keyframes);
            if (progress >= result.getStartProgress()) {
                return result;
            } else {
                for (int i = keyframes.size() - 2; i >= 1; --i) {
                    result = keyframes.get(i);
                    if ((this.currentKeyframe != result)
                            && progress >= result.getStartProgress()
                            && progress < result.getEndProgress()) {
                        return result;
                    }
                }

                return keyframes.get(0);
            }
        }

        public boolean isEmpty() {
            return false;
        }
    }

    /**
     * Used when there are no keyframes: it reports empty, a 0 to 1 range and never a change, and
     * throws if asked for a keyframe.
     */
    public static final class EmptyKeyframeSet<T> implements KeyframeSet<T> {
        public boolean isCurrentKeyframe(float progress) {
            throw new IllegalStateException("not implemented");
        }

        public Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        public boolean updateKeyframe(float progress) {
            return false;
        }

        public float getStartProgress() {
            return 0.0F;
        }

        public float getEndProgress() {
            return 1.0F;
        }

        public boolean isEmpty() {
            return true;
        }
    }
}
