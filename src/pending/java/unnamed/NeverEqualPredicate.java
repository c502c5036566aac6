/*
 * Shared two-argument function on ItemKey values that always returns false, so every pair counts
 * as different; arguments of another type throw ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class NeverEqualPredicate implements Function2 {
    public static final NeverEqualPredicate INSTANCE = new NeverEqualPredicate();

    public NeverEqualPredicate() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ItemKey first = (ItemKey) obj;
        ItemKey second = (ItemKey) obj2;
        return Boolean.FALSE;
    }
}
