/*
 * Supplier that builds a new SologramApiCall from the wrapper's api and the stored string on each
 * invoke.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {

    public final SologramApiWrapper factory;
    public final String value;

    public ValueSupplier(SologramApiWrapper factory, String value) {
        this.factory = factory;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return new SologramApiCall(this.factory.api, this.value);
    }
}
