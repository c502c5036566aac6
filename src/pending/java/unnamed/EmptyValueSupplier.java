package unnamed;

public final class EmptyValueSupplier implements Supplier2 {
    @Override
    public final Object invoke() {
        return JsonObjectCodec.descriptor;
    }
}
