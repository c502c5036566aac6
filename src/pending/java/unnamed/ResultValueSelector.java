package unnamed;

public final class ResultValueSelector implements SuspendFunction2 {
    @Override
    public final Object invoke(Object obj, Object item) {
        SelectorScope scope = (SelectorScope) obj;
        // Returns the wrapped result value. The scope is cast but not used.
        return ((ResultState.Value) item).value;
    }
}
