/*
 * Function0 that calls AdEventHandler.b() on each invoke and returns its result.
 */
package unnamed;

import com.tnkfactory.ad.off.AdEventHandler;
import kotlin.jvm.functions.Function0;

public final class AdEventRequest implements Function0 {
    @Override
    public final Object invoke() {
        return AdEventHandler.b();
    }
}
