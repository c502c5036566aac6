/*
 * Supplies values chosen by mode: mode 0 delegates to a static factory in an ad library, mode 1
 * yields null, and any other mode builds a new Debouncer on each call.
 */
package unnamed;

import com.tnkfactory.ad.style.ITnkOffAdItem$onItemClick$2;
import kotlin.jvm.functions.Function0;

public final class LazyInitializers implements Function0 {
    public final int mode;

    public LazyInitializers(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ITnkOffAdItem$onItemClick$2.a();
            case 1:
                ValueProvider valueProvider = ProviderHolder.instance;
                return null;
            default:
                return new Debouncer();
        }
    }
}
