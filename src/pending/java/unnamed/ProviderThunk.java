/*
 * Each invoke call resolves the held provider through ProviderUtils again and returns the result,
 * without caching it.
 */
package unnamed;

public final class ProviderThunk implements Supplier {
    public final ValueProvider7 provider;

    public ProviderThunk(ValueProvider7 valueProvider) {
        this.provider = valueProvider;
    }

    @Override
    public final Object invoke() {
        return ProviderUtils.resolve(this.provider);
    }
}
