/*
 * A no-argument function that calls owner.A() on each invoke and returns that result, so nothing
 * is cached.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class OwnerValueSupplier implements Function0 {
    public final mn6 owner;

    public OwnerValueSupplier(mn6 mn6Var) {
        this.owner = mn6Var;
    }

    @Override
    public final Object invoke() {
        mn6 this_theme = this.owner;
        return this_theme.A();
    }
}
