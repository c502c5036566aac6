/*
 * Builds lookup tables between each PrimitiveKind and its array type. For every kind it looks up,
 * through owner, the class descriptors named by the kind's type name and by its array type name.
 * It records kind to array descriptor, element descriptor to array descriptor, and array
 * descriptor back to element descriptor, then returns the three maps together as TypeMaps.
 */
package unnamed;

import java.util.EnumMap;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

public final class EnumTypeMapFactory implements Function0 {
    public final DeclarationOwner owner;

    public EnumTypeMapFactory(DeclarationOwner declarationOwner) {
        this.owner = declarationOwner;
    }

    @Override
    public final Object invoke() {
        EnumMap enumMap = new EnumMap(PrimitiveKind.class);
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        PrimitiveKind[] values = PrimitiveKind.values();
        int length = values.length;
        int i = 0;
        while (i < length) {
            PrimitiveKind kind = values[i];
            String asString = kind.getTypeName().asString();
            if (asString == null) {
                // A null name or descriptor is passed to reportNull with a code. The throw null
                // after it ends the loop even if reportNull returns, so partial maps are never
                // returned.
                DeclarationOwner.reportNull(47);
                throw null;
            }
            DeclarationOwner owner = this.owner;
            TypeDescriptor classDescriptor = owner.lookupClass(asString).getDescriptor();
            if (classDescriptor == null) {
                DeclarationOwner.reportNull(48);
                throw null;
            }
            String asString2 = kind.getArrayTypeName().asString();
            if (asString2 == null) {
                DeclarationOwner.reportNull(47);
                throw null;
            }
            TypeDescriptor classDescriptor2 = owner.lookupClass(asString2).getDescriptor();
            if (classDescriptor2 == null) {
                DeclarationOwner.reportNull(48);
                throw null;
            }
            // Example: a kind whose descriptors are E and A yields kind to A, E to A, and A to E.
            enumMap.put(kind, classDescriptor2);
            hashMap.put(classDescriptor, classDescriptor2);
            hashMap2.put(classDescriptor2, classDescriptor);
            i++;
        }
        return new DeclarationOwner.TypeMaps(enumMap, hashMap, hashMap2);
    }
}
