/*
 * Rx consumer that takes a Throwable and drops it; an argument that is not a Throwable fails the
 * cast.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class ErrorIgnoringConsumer2 implements Consumer {
    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
