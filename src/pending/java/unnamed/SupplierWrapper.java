package unnamed;

public final class SupplierWrapper implements Supplier2 {

    public final SupplierSource source;

    public SupplierWrapper(SupplierSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return SupplierUtils.resolve(this.source);
    }
}
