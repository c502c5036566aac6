/*
 * Replaces the state holder's value with a new HostUiState built from 0, then returns Unit. The
 * previous value plays no part in the new one.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final HostState stateHolder;

    public ResetStateAction(HostState state) {
        this.stateHolder = state;
    }

    @Override
    public final Object invoke() {
        HostState stateHolder = this.stateHolder;

        HostUiState requestState = (HostUiState) stateHolder.getValue();

        HostUiState newState = new HostUiState(0);

        stateHolder.setValue(newState);

        return Unit.INSTANCE;
    }
}
