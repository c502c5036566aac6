package unnamed;
import kotlin.jvm.functions.Function1;

/**
 * Stateless filter that is shared through INSTANCE.
 */
public final class ExcludeTypeFilter implements Function1 {
    public static final ExcludeTypeFilter INSTANCE;

    // Maps item lists to null and passes every other type through
    @Override
    public final Object invoke(Object o) {
        // Anything that is not a CachedHashType fails this cast.
        CachedHashType it = (CachedHashType) o;
        int flags = HashTypeFilters.stableFlags;
        return it instanceof ItemList ? null : it;
    }

    static {
        INSTANCE = new ExcludeTypeFilter();
    }
}
