/*
 * A no-argument callback that asks its ValueProvider for a value on each call and returns it
 * wrapped by Values.wrap.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    public final ValueProvider source;

    public LazyValueSupplier(ValueProvider provider) {
        this.source = provider;
    }

    @Override
    public final Object invoke() {
        return Values.wrap(this.source.provide());
    }
}
