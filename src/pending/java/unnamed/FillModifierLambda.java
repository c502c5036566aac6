/*
 * Applies an empty LoadOptions and then a shape of RadiusTransformation with 10 converted to
 * pixels to the builder, and returns the result.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class FillModifierLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        FlowBuilder flowBuilder = (FlowBuilder)obj;

        // getClass throws NullPointerException for a null builder before any options are built.
        flowBuilder.getClass();
        FlowBuilder result = flowBuilder.apply(LoadOptions.empty()).apply(new LoadOptions().withShape(new RadiusTransformation(((DensityHelper.DensityHolder) null).INSTANCE.toPx(10)), true));
        result.getClass();
        return result;
    }
}
