/*
 * Casts its argument to CachedLayoutResult, so any other type throws ClassCastException, and
 * always returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitResultFunction implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        CachedLayoutResult cachedLayoutResult = (CachedLayoutResult) p0;
        return Unit.INSTANCE;
    }
}
