/*
 * Lazily computes the annotation-argument map for the holder's argument. When the argument is an
 * enum reference whose entry name is a key of EnumMappings.VALUES, it returns a one-entry map from
 * AnnotationMapper.VALUE to a descriptor that names the mapped enum entry on
 * BuiltInTypes.enumType. In every other case it returns EmptyMap.INSTANCE.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class BadgeSupplier implements Function0 {
    public final ArgumentHolder holder;

    public BadgeSupplier(ArgumentHolder fVar) {
        this.holder = fVar;
    }

    @Override
    public final Object invoke() {
        Map<String, EnumSet<TargetKind>> map = EnumMappings.TARGETS;
        AnnotationArgument namedItem = this.holder.argument;
        Map result = null;
        EnumReferenceItem enumItem = null;
        if (namedItem instanceof EnumReferenceItem) {
            enumItem = (EnumReferenceItem) namedItem;
        }
        MappedEnum remoteApiVersionMap;
        AnnotationDescriptor aVar;
        // The lookup key is the referenced entry's name as a string. An unknown name yields null,
        // which leads to the empty map.
        if (enumItem != null && (remoteApiVersionMap = EnumMappings.VALUES.get(enumItem.getEntry().asString())) != null) {
            QualifiedName enumType = BuiltInTypes.INSTANCE.enumType;
            QualifiedName parent = enumType.parent();
            AccountName shortName = enumType.shortName();
            // The class literal is rebuilt from the parent and the short name of
            // BuiltInTypes.INSTANCE.enumType.
            ClassLiteralValue classValue = new ClassLiteralValue(parent, shortName);
            aVar = new AnnotationDescriptor(classValue, AccountName.of(remoteApiVersionMap.name()));
        } else {
            aVar = null;
        }
        if (aVar != null) {
            result = Collections.singletonMap(AnnotationMapper.VALUE, aVar);
        }
        if (result == null) {
            return EmptyMap.INSTANCE;
        }
        return result;
    }
}
