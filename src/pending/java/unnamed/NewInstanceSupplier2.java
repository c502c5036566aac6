package unnamed;

public final class NewInstanceSupplier2 implements Supplier2 {
    @Override
    public final Object invoke() {
        // Each call returns a fresh ValueChannel, so no channel is shared between callers.
        return new ValueChannel<>();
    }
}
