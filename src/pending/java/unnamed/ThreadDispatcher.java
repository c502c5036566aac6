/*
 * Runs a given no-argument function on the captured thread's terms: when the caller already is
 * that thread it runs at once, otherwise it is wrapped in a coroutine launched in the stored scope
 * with the default start and no extra context.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ThreadDispatcher implements Function1 {
    public final Object thread;
    public final CoroutineScope2 scope;

    public ThreadDispatcher(Thread thread, CoroutineScope2 scope) {
        this.thread = thread;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p0) {
        Function0 fcn = (Function0) p0;
        Thread currentThread = Thread.currentThread();
        // This compares identity with the captured thread; on a match the function finishes before
        // invoke returns, otherwise invoke only schedules it.
        if (thread == currentThread) {
            fcn.invoke();
        } else {
            CallbackInvokeCoroutine invokeCoroutine = new CallbackInvokeCoroutine(fcn, null);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, invokeCoroutine);
        }
        return Unit.INSTANCE;
    }
}
