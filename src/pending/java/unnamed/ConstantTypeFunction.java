/*
 * Function that ignores its argument beyond casting it to a88 and always returns the
 * CachedHashType fixed at construction.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ConstantTypeFunction implements Function1 {
    public final CachedHashType type;

    public ConstantTypeFunction(CachedHashType type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        ((a88) obj).getClass();
        return this.type;
    }
}
