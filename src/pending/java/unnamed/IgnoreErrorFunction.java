package unnamed;

public final class IgnoreErrorFunction implements wz4 {
    @Override
    public final Object invoke(Object obj) {
        // The error is dropped, and every input yields the same zme.a value.
        Throwable throwable = (Throwable) obj;
        return zme.a;
    }
}
