/*
 * Callback that casts its argument to Payload and discards it, returning Unit; an argument that is
 * not a Payload throws ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ResultIgnorer implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Payload payload = (Payload) obj;
        return Unit.INSTANCE;
    }
}
