/*
 * Casts its argument to Throwable and calls getClass, so null or a non-Throwable throws; otherwise
 * it returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreErrorCallback implements Function1 {
    
    public IgnoreErrorCallback() {
    }
    
    @Override
    public final Object invoke(final Object o) {
        ((Throwable) o).getClass();
        return Unit.INSTANCE;
    }
}
