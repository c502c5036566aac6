/*
 * Wraps a stored int and a callback as a no-argument Kotlin function that, when invoked, hands the
 * callback the next number.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes value + 1 to the callback; Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
 */
public final class IncrementAction implements Function0 {

    public final int value;
    public final Function1 callback;

    public IncrementAction(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Integer next = Integer.valueOf(value + 1);
        callback.invoke(next);
        // Returns Unit because the callback's own result is discarded and Function0 must still
        // return an object.
        return Unit.INSTANCE;
    }
}
