package unnamed;

public final class DefaultInstanceFactory implements Supplier2 {
    @Override
    public final Object invoke() {
        // Each call returns a new ValueChannel, so instances are never shared between calls.
        return new ValueChannel<>();
    }
}
