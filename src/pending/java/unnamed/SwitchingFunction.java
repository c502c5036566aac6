/*
 * Kotlin one-argument function whose behaviour depends on kind. With kind 0 it takes a FlowBuilder
 * and returns it with a combined transform applied: PresetTransform(1) followed by corners rounded
 * by 8 dp converted to pixels. With any other kind it treats the argument as a Throwable, prints
 * its stack trace and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchingFunction implements Function1 {
    public final int kind;

    public SwitchingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    BuilderBase options = (FlowBuilder) o;
                    ImageTransform[] transforms = {new PresetTransform(1), new RoundedCornersTransform(Dimensions.dpToPx(8))};
                    BuilderBase transformed = options.transform(new MultiTransform<>(transforms), true);
                    return (FlowBuilder) transformed;
                }
            default:
                ((Throwable) o).printStackTrace();
                return Unit.INSTANCE;
        }
    }
}
