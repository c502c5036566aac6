package unnamed;

public final class NullProvider implements Supplier2 {
    @Override
    public final Object invoke() {
        // Reading the field only triggers class initialisation. The result is always null.
        ValueProvider valueProvider = ProviderHolder.DEFAULT;
        return null;
    }
}
