/*
 * Wraps a source as a no-argument function that calls SupplierUtils.resolve on it.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class SupplierWrapper implements Function0 {

    public final SupplierSource source;

    public SupplierWrapper(SupplierSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Resolves again on every call, since this class keeps no earlier result.
        return SupplierUtils.resolve(this.source);
    }
}
