/*
 * Casts its argument to String, throwing on null or other types, then returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StringIgnoringAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((String)obj).getClass();
        return Unit.INSTANCE;
    }
}
