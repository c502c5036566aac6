/*
 * Resolves the stored config through ValueHelper.resolve with false on every call, keeping no
 * result between calls.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier6 implements Function0 {
    public final ListProvider.Config source;

    public ValueSupplier6(ListProvider.Config config) {
        this.source = config;
    }

    @Override
    public final Object invoke() {
        return ValueHelper.resolve(this.source, false);
    }
}
