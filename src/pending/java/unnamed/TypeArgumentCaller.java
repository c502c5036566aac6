/*
 * Resolves the Java type of one type argument of a reflected type, using the index captured at
 * construction. Plain classes, generic arrays and parameterized types are resolved differently,
 * and any other Java type kind is reported as a failed query.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class TypeArgumentCaller implements Function0 {
    public final ReflectType type;
    public final int index;
    public final TypeRegistry typeArguments;

    public TypeArgumentCaller(ReflectType type2, int index2, TypeRegistry typeArguments2) {
        this.type = type2;
        this.index = index2;
        this.typeArguments = typeArguments2;
    }

    @Override
    public final Object invoke() {
        ReflectType reflectType = this.type;
        Type javaType = reflectType.getJavaType();
        if (javaType instanceof Class) {
            Class cls = (Class) javaType;
            Class componentType;
            // For a raw class the index is not used: an array gives its component type, so
            // String[] gives String, and any other class gives Object.
            if (cls.isArray()) {
                componentType = cls.getComponentType();
            } else {
                componentType = Object.class;
            }
            componentType.getClass();
            return componentType;
        } else if (javaType instanceof GenericArrayType) {
            // A generic array has exactly one argument, its component type, so only index 0
            // resolves; other indices are reported as failed queries.
            if (this.index == 0) {
                Type genericComponentType = ((GenericArrayType) javaType).getGenericComponentType();
                genericComponentType.getClass();
                return genericComponentType;
            }
            ReflectErrors.failQuery(reflectType, "Array type has been queried for a non-0th argument: ");
            return null;
        } else if (javaType instanceof ParameterizedType) {
            // Parameterized arguments are taken by index from the type registry's list; an index
            // past its end throws IndexOutOfBoundsException.
            Type argument = (Type) ((List) this.typeArguments.getValue()).get(this.index);
            if (!(argument instanceof WildcardType)) {
                return argument;
            }
            WildcardType wildcardType = (WildcardType) argument;
            Type[] lowerBounds = wildcardType.getLowerBounds();
            lowerBounds.getClass();
            // A wildcard resolves to its first lower bound, else its first upper bound: "? super
            // Integer" gives Integer, "? extends Number" gives Number, and an unbounded "?" gives
            // Object, the upper bound that reflection reports.
            Type q = ArrayListFactory.firstOrNull(lowerBounds);
            if (q == null) {
                Type[] upperBounds = wildcardType.getUpperBounds();
                upperBounds.getClass();
                q = ArrayListFactory.first(upperBounds);
            }
            q.getClass();
            return q;
        } else {
            ReflectErrors.failQuery(reflectType, "Non-generic type has been queried for arguments: ");
            return null;
        }
    }
}
