/*
 * Wraps a non-null Runnable so that any throwable it raises is logged at SEVERE, together with the
 * task's description, and then rethrown unchanged. Unchecked throwables leave through
 * throwIfUnchecked, so CheckedExceptions.rethrow is reached only for checked ones.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogExceptionRunnable implements Runnable {
    public static final Logger logger = Logger.getLogger(
            LogExceptionRunnable.class.getName());

    public final Runnable task;

    public LogExceptionRunnable(Runnable task) {
        // A null task fails here with a NullPointerException whose message is "task".
        this.task = Preconditions.checkNotNull(task, "task");
    }

    @Override
    public final void run() {
        try {
            task.run();
        } catch (Throwable t) {
            Runnable task = this.task;
            logger.log(Level.SEVERE, "Exception while executing runnable " + task, t);
            Throwables.throwIfUnchecked(t);
            CheckedExceptions.rethrow(t);
        }
    }

    @Override
    public final String toString() {
        return "LogExceptionRunnable(" + task + ")";
    }

}
