package unnamed;

/**
 * Unboxes its Long argument and discards it; null input throws.
 */
public final class NoOpLongConsumer implements OneArgFunction {
    @Override
    public final Object invoke(Object o) {
        ((Long) o).longValue();
        return KUnit.INSTANCE;
    }
}
