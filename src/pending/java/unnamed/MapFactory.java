package unnamed;

/**
 * Returns a new ValueChannel on every call, never a shared one.
 */
public final class MapFactory implements Supplier2 {
    @Override // unnamed.Supplier2
    public final Object invoke() {
        return new ValueChannel<>();
    }
}
