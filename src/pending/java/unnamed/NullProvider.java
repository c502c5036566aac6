/*
 * Always returns null; reading ProviderHolder.DEFAULT first makes that class initialize.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class NullProvider implements Function0 {
    @Override
    public final Object invoke() {
        ValueProvider valueProvider = ProviderHolder.DEFAULT;
        return null;
    }
}
