/*
 * Casts its argument to Payload and discards it, always returning Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpFunction implements Function1 {

    @Override
    public final Object invoke(Object value) {
        Payload payload = (Payload)value;
        return Unit.INSTANCE;
    }

}
