/*
 * A no-argument factory: mode 0 throws an IllegalStateException with the provider message on every
 * call, and any other mode returns a new ta7 each time.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class DefaultProviderFactory2 implements Function0 {
    public final int mode;

    public DefaultProviderFactory2(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            default:
                return new ta7();
        }
    }
}
