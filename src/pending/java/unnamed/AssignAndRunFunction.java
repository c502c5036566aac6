/*
 * A one-argument callback that writes its argument into a shared result cell. It then hands that
 * cell to ResultDispatcher, together with the captured scope, repository, sink and cache. The
 * cells are Ref.ObjectRef objects, so every other holder of result sees the new value.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

public final class AssignAndRunFunction implements Function1 {
    public final Ref.ObjectRef cache;
    public final Ref.ObjectRef result;
    public final Function3 scope;
    public final Ref.ObjectRef sink;
    public final Repository repository;

    public AssignAndRunFunction(Function3 scope, Repository repository, Ref.ObjectRef result, Ref.ObjectRef sink, Ref.ObjectRef cache) {
        this.result = result;
        this.repository = repository;
        this.scope = scope;
        this.sink = sink;
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object value) {
        Ref.ObjectRef result = this.result;
        // The value must be written before the dispatch so the dispatcher reads this call's value,
        // not the one from the previous call.
        result.element = value;
        ResultDispatcher.dispatch(this.scope, this.repository, this.sink, result, this.cache);
        return Unit.INSTANCE;
    }
}
