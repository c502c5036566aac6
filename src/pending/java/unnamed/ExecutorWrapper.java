/*
 * Executor that runs tasks on a delegate and, when notifyCompletion is called, passes that
 * delegate to the stored consumer. execute adds nothing of its own, and the consumer runs only on
 * that explicit call.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper implements Executor {
    public final Executor delegate;
    public final ExecutorConsumer onComplete;

    public ExecutorWrapper(Executor executor, ExecutorConsumer executorConsumer) {
        this.delegate = executor;
        this.onComplete = executorConsumer;
    }

    public static ExecutorWrapper wrap(ExecutorService executorService, ExecutorConsumer executorConsumer) {
        return new ExecutorWrapper(executorService, executorConsumer);
    }

    public final void notifyCompletion() {
        this.onComplete.accept(this.delegate);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }
}
