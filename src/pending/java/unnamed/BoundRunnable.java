/*
 * Runs a task callback's handler with a fixed id inside the scheduler and hands any failure to the
 * callback as an error.
 */
package unnamed;

public final class BoundRunnable implements Runnable {
    public final TaskHost.TaskCallback task;
    public final int id;

    public BoundRunnable(TaskHost.TaskCallback task, int id) {
        this.task = task;
        this.id = id;
    }

    @Override
    public final void run() {
        TaskHost.TaskCallback callback = this.task;

        try {
            TaskScheduler.enter();
            SchedulerToken token;

            try {
                token = TaskScheduler.token;
                token.getClass();
                callback.handler.run(this.id);
            } catch (Throwable error) {
                try {
                    TaskScheduler.token.getClass();

                } catch (Throwable suppressed) {
                    error.addSuppressed(suppressed);
                }

                throw error;
            }

            token.getClass();

        } catch (Throwable error) {
            // Errors from enter, the handler or the token checks all land here; callback must also
            // implement ErrorReporter.ErrorHandling or this cast throws.
            ErrorReporter.ErrorHandling errorHandling = (ErrorReporter.ErrorHandling) callback;
            errorHandling.onError(error);
        }
    }
}
