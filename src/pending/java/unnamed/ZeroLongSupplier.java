package unnamed;

/**
 * Returns a new u56 holding 0L on every call; no instance is shared between calls.
 */
public final class ZeroLongSupplier implements uz4 {
    @Override
    public final Object invoke() {
        return new u56(0L);
    }
}
