package unnamed;

import java.util.Collection;
import kotlin.jvm.functions.Function1;

/**
 * Returns the supertypes of a type constructor; for a lazily computed one the
 * additional neighbours are added to its supertypes.
 */
public final class CollectionFlattener implements Function1 {
    @Override
    public final Object invoke(Object typeConstructor) {
        ((TypeConstructor) typeConstructor).getClass();
        // Only a LazySupertypesConstructor gets its additional neighbours appended to the computed
        // supertypes.
        LazySupertypesConstructor intersection = (LazySupertypesConstructor) (typeConstructor instanceof LazySupertypesConstructor ? typeConstructor : null);
        Collection supertypes;
        if (intersection != null) {
            supertypes = AddressUtils.plus(
                    intersection.supertypes.invoke().allSupertypes,
                    (Iterable) intersection.additionalNeighbours(false));
        } else {
            supertypes = ((TypeConstructor) typeConstructor).getSupertypes();
            // A null supertype collection throws here instead of being returned.
            supertypes.getClass();
        }
        return (Iterable) supertypes;
    }
}
