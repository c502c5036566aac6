/*
 * Function0 that lists the subclasses of a deserialized class when its kind is SEALED, and returns
 * EmptyResultList for any other kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class SealedSetCollector implements Function0 {
    public final DeserializedClass owner;

    public SealedSetCollector(DeserializedClass owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        DeserializedClass owner = this.owner;
        DeclarationKind kind = owner.kind;
        DeclarationKind sealed = DeclarationKind.SEALED;
        if (kind == sealed) {
            List<Integer> ids = owner.classProto.sealedSubclassIds;
            // Subclasses listed in the metadata take precedence
            if (!ids.isEmpty()) {
                ArrayList arrayList = new ArrayList<>();
                // Each recorded id is resolved through the owner's name resolver, and ids that
                // resolve to null are dropped.
                for (Integer id : ids) {
                    DeserializationContext context = owner.context;
                    DeserializationComponents components = context.components;
                    NameResolverRef nameResolver = context.nameResolver;
                    ClassRef resolved = components.resolveClass(NameResolvers.classIdAt(nameResolver, id));
                    if (resolved != null) {
                        arrayList.add(resolved);
                    }
                }
                return arrayList;
            }
            if (kind == sealed) {
                // A LinkedHashSet keeps one copy of an inheritor found in both scopes.
                LinkedHashSet linkedHashSet = new LinkedHashSet<>();
                DeclarationRef container = owner.containingDeclaration;
                // Package-level inheritors are searched only when the class sits directly in a
                // package fragment; the static scope is searched in every case, with the last
                // argument true.
                if (container instanceof PackageFragmentRef) {
                    SealedClasses.collectInheritors(owner, linkedHashSet, ((PackageFragmentRef) container).memberScope(), false);
                }
                MemberScopeRef scope = owner.staticScope();
                SealedClasses.collectInheritors(owner, linkedHashSet, scope, true);
                // The final result is sorted with NameComparator, so scan order does not matter.
                return AddressUtils.sortedWith(linkedHashSet, new NameComparator<>());
            }
        }
        return EmptyResultList.INSTANCE;
    }
}
