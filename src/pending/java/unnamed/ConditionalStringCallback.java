/*
 * Callback that ignores its argument and, only when enabled, passes the current string in
 * valueState to the wrapped callback.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalStringCallback implements Function1 {
    public final boolean enabled;

    public final Function1 callback;

    public final HostState valueState;

    public ConditionalStringCallback(Function1 callback, HostState valueState, boolean enabled) {
        this.enabled = enabled;
        this.callback = callback;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object obj) {
        if (enabled) {
            // Read at call time, so later state changes are seen. A non-String value throws
            // ClassCastException.
            callback.invoke((String) valueState.getValue());
        }
        return Unit.INSTANCE;
    }
}
