/*
 * An RxJava consumer that casts the received value to Throwable and then discards it; a
 * non-Throwable value makes the cast throw.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class ErrorIgnoringConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
        Unit unit = Unit.INSTANCE;
    }
}
