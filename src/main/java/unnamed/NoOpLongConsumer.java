/*
 * A one-argument Kotlin function that unboxes its argument as a Long, discards it, and returns
 * Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpLongConsumer implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ((Long) o).longValue();
        return Unit.INSTANCE;
    }
}
