/*
 * Subtracts each incoming float delta from a shared FloatHolder and passes the new value on to the
 * wrapped callback.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubtractingCallback implements Function1 {
    public final FloatHolder holder;
    public final Function1 callback;

    public SubtractingCallback(final FloatHolder holder, final Function1 callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object delta) {
        final float floatValue = (Float) delta;
        // For example, holder 10.0 and delta 2.5 give a holder of 7.5, and the callback receives
        // 7.5. The holder is changed before the callback runs.
        final Float value = this.holder.value -= floatValue;
        this.callback.invoke((Object) value);
        return Unit.INSTANCE;
    }
}
