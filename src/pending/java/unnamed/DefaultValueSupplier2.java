/*
 * Returns the static field jg6.b_3 on every invocation, with no arguments.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier2 implements Function0 {
    @Override
    public final Object invoke() {
        return jg6.b_3;
    }
}
