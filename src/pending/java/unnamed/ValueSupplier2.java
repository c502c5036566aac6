/*
 * Supplies a fixed ValueSource: each invoke returns the same instance that was given to the
 * constructor.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier2 implements Function0 {
    public final ValueSource value;

    public ValueSupplier2(ValueSource valueSource) {
        this.value = valueSource;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
