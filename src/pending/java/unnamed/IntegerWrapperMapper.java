/*
 * Wraps an Integer argument in an IndexedState.Value; a null argument fails while it is unboxed.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class IntegerWrapperMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        int intValue = (Integer) o;
        return new IndexedState.Value(intValue);
    }
}
