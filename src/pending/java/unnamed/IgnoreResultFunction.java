/*
 * Discards its argument and returns Unit; the cast still throws ClassCastException for a non-Entry
 * argument.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreResultFunction implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        PlaceableResult.Entry entry = (PlaceableResult.Entry) obj;
        return Unit.INSTANCE;
    }
}
