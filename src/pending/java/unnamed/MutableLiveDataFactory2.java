package unnamed;

/**
 * Returns a new, empty ValueChannel on every call.
 */
public final class MutableLiveDataFactory2 implements Supplier2 {

    @Override
    public final Object invoke() {
        return new ValueChannel<>();
    }
}
