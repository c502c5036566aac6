/*
 * Returns the value of the ValueContainer.Entry passed second. The first argument is only cast to
 * StorePage.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class PairValueExtractor implements Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        StorePage storePage = (StorePage) p1;
        return ((ValueContainer.Entry) p2).value;
    }

}
