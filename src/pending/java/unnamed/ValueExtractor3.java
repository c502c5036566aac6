/*
 * Ignores its scope argument and returns the value field of the ValueBox passed second.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class ValueExtractor3 implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        ReceiverScope scope = (ReceiverScope) p0;
        return ((ValueBox) p1).value;
    }
}
