/*
 * Reads the source's current millis, masks them with a fixed constant and returns true unless the
 * masked value equals a second fixed constant.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class BooleanSupplierAction implements Function0 {
    public final TimeSource2 source;

    public BooleanSupplierAction(TimeSource2 timeSource2) {
        source = timeSource2;
    }

    @Override
    public final Object invoke() {
        return (source.nowMillis() & 9223372034707292159L) != 9205357640488583168L;
    }
}
