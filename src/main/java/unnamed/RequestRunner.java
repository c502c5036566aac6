/*
 * Two-argument function that returns the row of an Integer index in a PhotoIndexer; a null index
 * throws NullPointerException on unboxing.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class RequestRunner implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PhotoIndexer) obj).rowOf((Integer) obj2);
    }
}
