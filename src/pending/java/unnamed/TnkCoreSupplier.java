package unnamed;

import com.tnkfactory.ad.rwd.TnkCore;
import kotlin.jvm.functions.Function0;

/**
 * Supplies, on each invoke, the result of the static TnkCore.e call.
 */
public final class TnkCoreSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return TnkCore.e();
    }
}
