package unnamed;

public final class DefaultSupplier implements NoArgFunction {

    /**
     * Each call returns a new ValueChannel, never a shared one.
     */
    @Override
    public final Object invoke() {
        return new ValueChannel<>();
    }
}
