/*
 * Rx consumer that casts each item to Throwable and then does nothing with it.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class ErrorConsumer implements Consumer {

    @Override
    public final void accept(Object t) {
        Throwable error = (Throwable) t;
        Unit unit = Unit.INSTANCE;
    }
}
