/*
 * Resets a host state to a new l84(0) and then reports the inverse of the stored flag to a
 * callback.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction
implements Function0 {
    public final HostState state;
    public final Function1 callback;
    public final boolean value;

    public ToggleStateAction(Function1 function1, HostState hostState, boolean bl) {
        this.state = hostState;
        this.callback = function1;
        this.value = bl;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(new l84(0));
        // XOR with true negates: a stored true sends false to the callback, and a stored false
        // sends true.
        Boolean bl = this.value ^ true;
        this.callback.invoke(bl);
        return Unit.INSTANCE;
    }
}
