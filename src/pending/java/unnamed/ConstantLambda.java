/*
 * A no-argument function whose result depends only on the kind fixed at construction.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantLambda implements Function0 {
    /**
     * Kind is final, so one instance returns the same result on every call.
     */
    public final int kind;

    public ConstantLambda(int value) {
        this.kind = value;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns Unit. Every other kind returns null.
        switch (kind) {
            case 0: {
                return Unit.INSTANCE;
            }

            default: {
                ValueProvider provider = DefaultProviders.provider;
                return null;
            }
        }
    }
}
