package unnamed;

/**
 * Returns the entry's value. The scope is only cast, not used.
 */
public final class FieldSelector implements SuspendFunction2 {
    @Override
    public final Object invoke(Object obj, Object item) {
        SelectorScope scope = (SelectorScope) obj;
        return ((KeyedEntry) item).value;
    }
}
