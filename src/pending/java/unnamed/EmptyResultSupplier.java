package unnamed;

public final class EmptyResultSupplier implements uz4 {
    @Override
    public final Object invoke() {
        return zme.a;
    }
}
