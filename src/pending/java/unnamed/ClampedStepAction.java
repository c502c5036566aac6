/*
 * Per-frame animation callback that forwards to dispatchDelta how far the runner's value moved
 * since the previous frame. It finishes the runner once that value reaches the limit in magnitude.
 * state holds the last value already dispatched and is shared across frames, so the deltas add up
 * to the current position.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClampedStepAction implements Function1 {
    public final float limit;
    public final FloatHolder state;
    public final ScrollTarget motion;
    public final Function1 onUpdate;

    public ClampedStepAction(float limit, FloatHolder state, ScrollTarget motion, Function1 onUpdate) {
        this.limit = limit;
        this.state = state;
        this.motion = motion;
        this.onUpdate = onUpdate;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimationRunner animationRunner = (AnimationRunner) obj;
        // The comparison uses magnitudes, so a negative limit works the same way as a positive
        // one.
        if (Math.abs(((Number) ((StateValue) animationRunner.valueState).getValue()).floatValue()) >= Math.abs(this.limit)) {
            float clamped = AnimationSteps.clampToTarget(((Number) ((StateValue) animationRunner.valueState).getValue()).floatValue(), this.limit);
            // Only the rest of the way to the clamped value is sent. For example, with state 8 and
            // a clamped value of 10, a delta of 2 is dispatched.
            AnimationSteps.dispatchDelta(animationRunner, this.motion, this.onUpdate, clamped - this.state.value);
            animationRunner.finish();
            // Recording the clamped value keeps state equal to the total dispatched so far.
            this.state.value = clamped;
        } else {
            AnimationSteps.dispatchDelta(animationRunner, this.motion, this.onUpdate, ((Number) ((StateValue) animationRunner.valueState).getValue()).floatValue() - this.state.value);
            // The next frame's delta is measured from this value.
            this.state.value = ((Number) ((StateValue) animationRunner.valueState).getValue()).floatValue();
        }
        return Unit.INSTANCE;
    }
}
