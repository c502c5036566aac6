package unnamed;

import com.tnkfactory.ad.rwd.TnkCore;

/**
 * Defers TnkCore.e() until invoked, and repeats that call on every invoke.
 */
public final class TnkCoreSupplier implements Supplier2 {
    @Override
    public final Object invoke() {
        return TnkCore.e();
    }
}
