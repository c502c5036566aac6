package unnamed;

/**
 * Every call returns the same instance that was given at construction.
 */
public final class ValueProvider2 implements Invocable0 {
    public final ProvidedValue value;
    public ValueProvider2(ProvidedValue obj) {
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
