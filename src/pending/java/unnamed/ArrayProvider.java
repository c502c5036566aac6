/*
 * Lazy callable that passes each spec in the owner's metadata entries through the owner's resolver
 * and returns the usable results as a typed array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class ArrayProvider implements Function0 {
    public final ResolverOwner holder;

    public ArrayProvider(ResolverOwner holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        ResolverOwner owner = this.holder;

        ResolvedMetadata metadata = owner.metadata;

        // Only the map's values are walked, so the keys are ignored and order follows the map's
        // iteration order.
        Iterable values = (Iterable) ((Map) BundleExtensionsKt.invokeBlock(metadata.entries, ResolvedMetadata.PROPERTIES[0])).values();

        ArrayList interceptors = new ArrayList();

        for (PlaybackController2 spec : (Iterable<PlaybackController2>) values) {
            ResolvedDescriptor resolved = owner.owner.context.resolver.resolve(metadata, spec);

            // Specs the resolver returns null for are skipped.
            if (resolved != null) {
                interceptors.add(resolved);
            }
        }

        // The list passes through filterNotDefault before being copied; with nothing resolved, the
        // array is empty.
        return (ValueDescriptor[]) CollectionUtils.filterNotDefault(interceptors).toArray(new ValueDescriptor[0]);
    }
}
