package unnamed;

public final class SupplierFactory implements Supplier2 {
    @Override
    public final Object invoke() {
        // Returns a new ValueChannel on each call; nothing is cached.
        return new ValueChannel<>();
    }
}
