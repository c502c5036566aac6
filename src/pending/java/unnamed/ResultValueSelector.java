/*
 * A selector that returns the value field of a ResultState.Value item. Its first argument must be
 * a SelectorScope, or the cast throws.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class ResultValueSelector implements Function2 {
    @Override
    public final Object invoke(Object obj, Object item) {
        SelectorScope scope = (SelectorScope) obj;
        return ((ResultState.Value) item).value;
    }
}
