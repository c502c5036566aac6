/*
 * No-argument callback that sets the held HostState's value to null and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearValueAction implements Function0 {
    public final HostState state;

    public ClearValueAction(HostState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
