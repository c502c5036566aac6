/*
 * Clears the host state, then starts LoadBlock on the captured coroutine scope with the repository
 * and the onLoaded callback, and returns Unit at once.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ResetAndLoadAction implements Function0 {
    public final DataRepository repository;
    public final Function1 onLoaded;
    public final CoroutineScope2 scope;
    public final HostState hostState;

    public ResetAndLoadAction(CoroutineScope2 coroutineScope, Function1 function1, HostState hostState, DataRepository repository) {
        this.scope = coroutineScope;
        this.hostState = hostState;
        this.repository = repository;
        this.onLoaded = function1;
    }

    @Override
    public final Object invoke() {
        // The state is cleared before loading, so observers see null while LoadBlock runs. The
        // launch does not wait for it.
        this.hostState.setValue(null);
        LoadBlock action = new LoadBlock(this.repository, this.onLoaded, null);
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the block right away rather than lazily; the returned
        // Job is dropped, so this action cannot cancel or await the load.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        return Unit.INSTANCE;
    }
}
