/*
 * Callback that first sets flagState to true and then stores the received HeightInputState in
 * dataState. A value of another type fails the cast before either write.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetStateLambda implements Function1 {

    @Override
    public final Object invoke(Object it) {
        HeightInputState state = (HeightInputState)it;
        this.flagState.setValue(Boolean.TRUE);
        this.dataState.setValue(state);
        return Unit.INSTANCE;
    }
    public SetStateLambda(HostState flagState, HostState dataState) {
        this.flagState = flagState;
        this.dataState = dataState;
    }
    public final HostState flagState;
    public final HostState dataState;
}
