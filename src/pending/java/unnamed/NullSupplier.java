package unnamed;

public final class NullSupplier implements Supplier2 {
    @Override
    public final Object invoke() {
        DefaultEntry value = EntryDefaults.DEFAULT;
        // Always returns null, whatever the default entry holds.
        return null;
    }
}
