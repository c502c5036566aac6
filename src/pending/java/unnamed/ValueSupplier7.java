/*
 * Selector 0 returns the shared PrimitiveValueSerializer.descriptor; any other selector builds a
 * new ProgressScrollState(0) on each call.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier7 implements Function0 {
    public final int selector;

    public ValueSupplier7(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return PrimitiveValueSerializer.descriptor;
            default:
                return new ProgressScrollState(0);

        }
    }
}
