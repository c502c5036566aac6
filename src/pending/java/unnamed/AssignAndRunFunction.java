package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Stores the incoming value, then dispatches with all held references.
 */
public final class AssignAndRunFunction implements Function1 {
    public final ValueHolder4 cache;
    public final ValueHolder4 result;
    public final Function3 scope;
    public final ValueHolder4 sink;
    public final Repository repository;

    public AssignAndRunFunction(Function3 scope, Repository repository, ValueHolder4 result, ValueHolder4 sink, ValueHolder4 cache) {
        this.result = result;
        this.repository = repository;
        this.scope = scope;
        this.sink = sink;
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object value) {
        ValueHolder4 result = this.result;
        // Assigned before dispatch so the dispatcher sees this value. Each call overwrites the
        // last one.
        result.element = value;
        ResultDispatcher.dispatch(this.scope, this.repository, this.sink, result, this.cache);
        return Unit.INSTANCE;
    }
}
