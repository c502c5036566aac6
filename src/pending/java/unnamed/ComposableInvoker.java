/*
 * Re-runs a stored four-argument ComposableLambdaImpl with a given composer, passing the captured
 * arguments unchanged.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final ComposableLambdaImpl lambda;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    public ComposableInvoker(ComposableLambdaImpl lambda, Object first, Object second, Object third, Object fourth, int flags) {
        this.lambda = lambda;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The changed value passed in is ignored. Instead, the captured flags go through
        // updateChangedFlags and have the low bit set before being handed to the lambda.
        this.lambda.invoke(this.first, this.second, this.third, this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
        return Unit.INSTANCE;
    }
}
