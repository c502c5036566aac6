package unnamed;

/**
 * Returns a new channel on every call, so no channel is shared.
 */
public final class ValueChannelSupplier implements Supplier2 {
    @Override
    public final Object invoke() {
        return new ValueChannel<>();
    }
}
