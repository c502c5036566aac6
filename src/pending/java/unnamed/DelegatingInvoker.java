/*
 * Defers to the owner: each invoke calls resolve with the owner's current arguments and a null
 * second argument.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class DelegatingInvoker implements Function0 {
    public final DelegatingOwner owner;

    public DelegatingInvoker(DelegatingOwner delegatingOwner) {
        this.owner = delegatingOwner;
    }

    @Override
    public final Object invoke() {
        OwnerBase base = this.owner;
        return base.resolve(base.currentArgs(), null);
    }
}
