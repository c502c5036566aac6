/*
 * Supplies a flag value on demand, with the kind set at construction choosing which value each
 * call returns.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class FlagSupplier implements Function0 {
    public final int kind;

    /**
     * The kind is final, so one instance always takes the same branch.
     */
    public FlagSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 always yields TRUE; every other kind yields FlagValues.DEFAULT.
        switch (kind) {
            case 0:
                LazyFlag flag = FlagDefaults.STATE;
                return Boolean.TRUE;
            default:
                return FlagValues.DEFAULT;
        }
    }
}
