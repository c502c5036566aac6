/*
 * A selector that returns the value field of a KeyedEntry item. Its first argument must still be a
 * SelectorScope, or the cast throws.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class FieldSelector implements Function2 {
    @Override
    public final Object invoke(Object obj, Object item) {
        SelectorScope scope = (SelectorScope) obj;
        return ((KeyedEntry) item).value;
    }
}
