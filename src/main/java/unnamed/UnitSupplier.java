/*
 * No-argument function that returns Kotlin's Unit instance on every call.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
