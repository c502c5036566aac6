package unnamed;

public final class ScopeValueSupplier implements uz4 {
    @Override
    public final Object invoke() {
        return ((SpringHolder.Instance) null).instance;
    }
}
