/*
 * Function that takes an index and looks it up in the owner context's entries via IndexLookup. A
 * direct result goes to the context's resolver; any other result is resolved through ResolverUtils
 * with that resolver's fallback.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ComponentStateHandler implements Function1 {
    public final StateOwner owner;

    public ComponentStateHandler(StateOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 must be a Number; its int value is the lookup index.
        int index = ((Number) p0).intValue();
        ResolverContext context = this.owner.context;
        LookupResult result = IndexLookup.lookup(context.entries, index);
        boolean direct = result.direct;
        Resolver resolver = context.resolver;
        if (direct) {
            return resolver.resolve(result);
        }
        return ResolverUtils.resolveFallback(resolver.fallback, result);
    }
}
