package unnamed;

public final class CollectionFactory implements Supplier2 {
    @Override
    public final Object invoke() {
        // Each call returns a new, separate ValueChannel.
        return new ValueChannel<>();
    }
}
