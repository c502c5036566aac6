package unnamed;

public final class ConstantSupplier implements Supplier2 {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind 0 yields Boolean.TRUE. Every other kind yields Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                return Boolean.TRUE;
            default:
                return Unit.INSTANCE;
        }
    }
}
