/*
 * Adapts Guava's ImmutableListMultimap.copyOf to a raw Function, turning a ListMultimap argument
 * into an immutable copy.
 */
package unnamed;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ListMultimap;

import java.util.function.Function;

public final class ImmutableMultimapCopier implements Function {

    @Override
    public final Object apply(Object listmultimap) {
        return ImmutableListMultimap.copyOf((ListMultimap)listmultimap);
    }
}
