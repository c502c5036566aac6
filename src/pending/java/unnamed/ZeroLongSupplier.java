/*
 * Function0 that returns a new u56 holding 0L on each call.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ZeroLongSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new u56(0L);
    }
}
