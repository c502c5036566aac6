/*
 * Default-value supplier for composition locals: type 0 throws because no saved-state registry
 * owner was provided, and any other type returns false.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class LocalProvider implements Function0 {
    public final int type;

    public LocalProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            default:
                LocalState state = LocalDefaults.STATE;
                return Boolean.FALSE;
        }
    }
}
