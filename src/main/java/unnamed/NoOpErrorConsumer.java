/*
 * An RxJava Consumer that takes a Throwable and does nothing with it, so the error is dropped.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class NoOpErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
