/*
 * Supplier that returns the shared DefaultInstance.INSTANCE on every call, never a new object.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class SingletonSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return DefaultInstance.INSTANCE;
    }
}
