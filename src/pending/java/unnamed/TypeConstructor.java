/*
 * Describes a type's constructor: its parameters, supertypes and classifier, the built-ins it
 * belongs to, and whether it is inner.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface TypeConstructor extends TypeMarker {

    List<ItemData> getParameters();

    BuiltInsProvider getBuiltIns();

    Collection<CachedHashType> getSupertypes();

    Account2 getClassifier();

    boolean isInner();
}
