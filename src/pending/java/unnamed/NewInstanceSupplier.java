package unnamed;

/**
 * Builds a new ValueChannel on every call, so callers never share an instance.
 */
public final class NewInstanceSupplier implements Supplier2 {
    @Override
    public final Object invoke() {
        return new ValueChannel<>();
    }
}
