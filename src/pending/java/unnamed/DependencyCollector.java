/*
 * Supplies the neighbours of a node for a graph traversal. For each supertype of the node's type
 * constructor, it takes the original declaration and keeps it if it is an Extendable. A kept
 * declaration is swapped for the mapper's class when the mapper returns one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class DependencyCollector implements GraphTraversal.Neighbors {
    public final ClassMapper mapper;

    public DependencyCollector(final ClassMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Iterable<Extendable> getNeighbors(final Object node) {
        // The node must be an Extendable, or the cast throws ClassCastException.
        final Collection<CachedHashType> supertypes = ((Extendable) node).getTypeConstructor().getSupertypes();
        supertypes.getClass();
        final ArrayList list = new ArrayList<>();
        for (final CachedHashType supertype : supertypes) {
            final Classifier classifier = supertype.getConstructor().getDeclaration();
            Extendable mapped = null;
            final Classifier original;
            // A supertype is skipped when it has no declaration, or when its original declaration
            // is not an Extendable.
            if (classifier != null) {
                original = classifier.getOriginal();
            } else {
                original = null;
            }
            final Extendable candidate;
            if (original instanceof Extendable) {
                candidate = (Extendable) original;
            } else {
                candidate = null;
            }
            if (candidate != null) {
                mapped = this.mapper.mapClass(candidate);
                // When mapClass returns null, the candidate itself is kept, so a supertype that
                // qualifies still appears, just unmapped.
                if (mapped == null) {
                    mapped = candidate;
                }
            }
            if (mapped != null) {
                list.add(mapped);
            }
        }
        // A new list is returned on each call, in the order of the supertypes collection. It is
        // empty when no supertype qualifies.
        return list;
    }
}
