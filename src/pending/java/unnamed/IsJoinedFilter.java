/*
 * A predicate over types that returns true only when the type's constructor is a
 * JoinedTypeConstructor. Callers share INSTANCE.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class IsJoinedFilter implements Function1 {
    public static final IsJoinedFilter INSTANCE = new IsJoinedFilter();

    @Override
    public final Object invoke(Object value) {
        AbstractType type = (CopyableModifier)value;
        return type.getTypeConstructor() instanceof JoinedTypeConstructor;
    }
}
