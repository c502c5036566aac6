package unnamed;

/**
 * Takes no input and always yields Unit.INSTANCE.
 */
public final class UnitSupplier implements Supplier2 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
