/*
 * Applies load options to a FlowBuilder and returns the result. When rounded is true the options
 * are plain LoadOptions; otherwise they carry a ShapeSpec of 5 and a radius of 4 scaled by the
 * density and passed through dpToPx.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class RoundedModifierLambda implements Function1 {
    public final boolean rounded;
    public final Density density;

    public RoundedModifierLambda(boolean z, Density density) {
        this.rounded = z;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj) {
        FlowBuilder flowBuilder = (FlowBuilder) obj;
        // getClass throws NullPointerException for a null builder before any options are built.
        flowBuilder.getClass();
        LoadOptions withShape;
        if (this.rounded) {
            withShape = new LoadOptions();
        } else {
            // For density 2.0 the value passed to dpToPx is 2.0 * 4 = 8.0.
            BaseLoadOptions shaped = new LoadOptions().withShape(new ShapeSpec(5, DensityHelper2.dpToPx(this.density.getDensity() * 4.0f)), true);
            shaped.getClass();
            withShape = (LoadOptions) shaped;
        }
        FlowBuilder withShape2 = flowBuilder.apply(withShape);
        withShape2.getClass();
        return withShape2;
    }
}
