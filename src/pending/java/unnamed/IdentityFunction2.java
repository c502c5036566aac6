/*
 * A stateless function that returns its argument unchanged after a cast to CallableDescriptor. One
 * shared instance is kept in INSTANCE.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class IdentityFunction2 implements Function1 {
    public static final IdentityFunction2 INSTANCE;

    @Override
    public final Object invoke(final Object value) {
        // An argument that is not a CallableDescriptor throws ClassCastException; null passes
        // through.
        final CallableDescriptor descriptor = (CallableDescriptor) value;
        return descriptor;
    }

    static {
        final IdentityFunction2 instance = new IdentityFunction2();
        INSTANCE = instance;
    }
}
