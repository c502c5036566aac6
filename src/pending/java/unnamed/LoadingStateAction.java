/*
 * Sets the loading state to true, reports 0 through onResult, then runs onComplete only when the
 * config's isAutoNext flag is set.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoadingStateAction implements Function0 {
    public final Function1 onResult;
    public final Config flags;
    public final Function0 onComplete;
    public final HostState loadingState;

    public LoadingStateAction(Function0 supplier2, Function1 function1, HostState hostState, Config config) {
        this.onResult = function1;
        this.flags = config;
        this.onComplete = supplier2;
        this.loadingState = hostState;
    }

    public final Object invoke() {
        this.loadingState.setValue(Boolean.valueOf(true));
        this.onResult.invoke(Integer.valueOf(0));
        // With isAutoNext false, only the loading flag and the onResult call happen; onResult
        // fires in both cases, before onComplete.
        if (this.flags.isAutoNext) {
            this.onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
