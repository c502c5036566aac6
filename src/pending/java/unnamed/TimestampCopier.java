/*
 * Two-argument callback that first refreshes the ExpiryItem and then writes the event's timestamp
 * into the shared TimestampHolder, replacing its earlier value; it returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimestampCopier implements Function2 {
    public final TimestampHolder holder;

    public TimestampCopier(TimestampHolder timestampHolder) {
        this.holder = timestampHolder;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ExpiryItem expiryItem = (ExpiryItem) o;
        TimestampEvent timestampEvent = (TimestampEvent) o1;
        expiryItem.refresh();
        long timestamp = timestampEvent.timestamp;
        this.holder.value = timestamp;
        return Unit.INSTANCE;
    }
}
