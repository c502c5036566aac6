package unnamed;

public final class DefaultValueSupplier2 implements uz4 {
    @Override
    public final Object invoke() {
        return jg6.b_3;
    }
}
