/*
 * Singleton Function1 that returns its argument unchanged after casting it to TypeNode, so any
 * other argument throws ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class TypeIdentity implements Function1 {
    public static final TypeIdentity INSTANCE = new TypeIdentity();

    @Override
    public final Object invoke(Object p0) {
        TypeNode type = (TypeNode) p0;
        PropertyReference<Object>[] properties = TypeScopeOwner.PROPERTIES;
        return type;
    }
}
