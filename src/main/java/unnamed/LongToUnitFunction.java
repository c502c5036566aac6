/*
 * Unboxes its Long argument, discards the value and returns Unit; a null or non-Long argument
 * throws.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongToUnitFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Long) obj).longValue();
        return Unit.INSTANCE;
    }
}
