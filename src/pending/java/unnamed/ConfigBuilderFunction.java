/*
 * Kotlin function whose mode chooses the result. Mode 0 ignores its input and returns Unit. Any
 * other mode applies a freshly configured image options object to the given flow builder and
 * returns what apply returns.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigBuilderFunction implements Function1 {
    public final int mode;

    public ConfigBuilderFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            default:
                FlowBuilder builder = (FlowBuilder) obj;
                FlowBuilder b = builder.apply(((ImageOptions2) new ImageOptions2().configure()).build());
                return b;
        }
    }
}
