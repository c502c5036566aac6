/*
 * Task that queries the repository's store with the TransportContextBuilder given at construction
 * and returns the result unchanged; every execution repeats the same query.
 */
package unnamed;

public final class ExecuteTask implements TaskRunner3.Task {
    public final TaskRepository repository;
    public final TransportContextBuilder contextBuilder;

    public ExecuteTask(TaskRepository repository, TransportContextBuilder contextBuilder) {
        this.repository = repository;
        this.contextBuilder = contextBuilder;
    }

    @Override
    public final Object execute() {
        TransportContextBuilder contextBuilder = this.contextBuilder;
        return this.repository.store.query(contextBuilder);
    }
}
