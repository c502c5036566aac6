/*
 * Starts an animation when invoked with a frame time. It builds an AnimationRunner from the start
 * value, the converter, the interpolator and end value taken from the spec, and a DispatchThunk
 * over the animation state. It runs that runner through AnimationHelper.runFrame() with the target
 * value and finish callback, then stores it in the shared Ref so other code holding the same Ref
 * can reach it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class AnimationStartAction implements Function1 {
    public final Object startValue;
    public final float targetValue;
    public final ValueConverter converter;
    public final AnimationSpec spec;
    public final ComposeAnimationState valueState;
    public final Function1 onFinished;
    public final Ref.ObjectRef holder;

    public AnimationStartAction(Ref.ObjectRef holder, Object startValue, AnimationSpec animationSpec, ValueConverter valueConverter, ComposeAnimationState animationState, float targetValue, Function1 function1) {
        this.holder = holder;
        this.startValue = startValue;
        this.spec = animationSpec;
        this.converter = valueConverter;
        this.valueState = animationState;
        this.targetValue = targetValue;
        this.onFinished = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Long) obj).longValue();
        AnimationSpec animationSpec = this.spec;
        Interpolator interpolator = animationSpec.e();
        Object endValue = animationSpec.g();
        ComposeAnimationState animationState = this.valueState;
        DispatchThunk thunk = new DispatchThunk(animationState, 0);
        Object initialValue = this.startValue;
        ValueConverter valueConverter = this.converter;
        AnimationRunner runner = new AnimationRunner(initialValue, interpolator, valueConverter, longValue, endValue, longValue, thunk);
        AnimationHelper.runFrame(runner, longValue, this.targetValue, animationSpec, animationState, this.onFinished);
        // The runner is stored only after runFrame() returns, so during that first frame
        // holder.element still holds its previous value.
        this.holder.element = runner;
        return Unit.INSTANCE;
    }
}
