/*
 * Supplies one of two values chosen by kind. Kind 0 resolves the collection's key in its container
 * and returns a freshly created object on every call. Any other kind runs the pending settings
 * computation of a JvmBuiltIns once and returns its result.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class DelegatingSupplier implements Function0 {

    public final int kind;
    public final Object target;

    public DelegatingSupplier(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            // The target must be an AnnotatedAreasCollection when kind is 0.
            case 0: {
                AnnotatedAreasCollection collection = (AnnotatedAreasCollection) target;
                return collection.container.resolve(collection.key).create();
            }
            default: {
                JvmBuiltIns builtIns = (JvmBuiltIns) target;
                SettingsComputation computation = builtIns.settingsComputation;
                JvmBuiltIns.Settings settings = null;
                if (computation != null) {
                    settings = (JvmBuiltIns.Settings) computation.invoke();
                    // Clearing the computation sends any second call on this path to Checks.fail;
                    // if that call returns, null is returned.
                    builtIns.settingsComputation = null;
                } else {
                    Checks.fail("JvmBuiltins instance has not been initialized properly");
                }
                return settings;
            }
        }
    }
}
