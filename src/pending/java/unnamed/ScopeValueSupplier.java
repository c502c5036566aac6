/*
 * Kotlin Function0 whose invoke returns the instance field typed as SpringHolder.Instance.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ScopeValueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ((SpringHolder.Instance) null).instance;
    }
}
