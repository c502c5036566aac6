/*
 * Callback run for each expiry item. It asks the store whether the item's time has expired against
 * the clock and, if so, consumes the item and raises the shared flag.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ExpiryCheckAction implements Function1 {
    public final Clock store;
    public final Measurable clock;
    public final Flag flag;

    public ExpiryCheckAction(Clock store, Measurable clock, Flag flag) {
        this.store = store;
        this.clock = clock;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        ExpiryItem expiryItem = (ExpiryItem) obj;
        long time = expiryItem.time;
        // The flag is only ever set to true here and never reset, so after a batch it tells
        // whether any item expired.
        if (this.store.isExpired(time, this.clock)) {
            expiryItem.consume();
            this.flag.value = true;
        }
        return Unit.INSTANCE;
    }
}
