package unnamed;
import kotlin.jvm.functions.Function1;

/**
 * Shared stateless instance. The input must be a CachedHashType; anything else throws
 * ClassCastException.
 */
public final class ToStringMapper implements Function1 {

    public static final ToStringMapper INSTANCE = new ToStringMapper();

    @Override
    public final Object invoke(Object obj) {
        CachedHashType type = (CachedHashType) obj;
        return type.toString();
    }
}
