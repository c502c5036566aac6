package unnamed;

public final class ValueSupplier implements Supplier2 {

    public final SologramApiWrapper factory;
    public final String value;

    public ValueSupplier(SologramApiWrapper factory, String value) {
        this.factory = factory;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Each call creates a new SologramApiCall, and nothing is cached between calls.
        return new SologramApiCall(this.factory.api, this.value);
    }
}
