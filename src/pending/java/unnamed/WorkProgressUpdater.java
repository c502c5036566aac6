/*
 * Holder for a WorkDatabase and a task executor, with a log tag created once for the class.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    public static final String TAG = Logger2.createTag("WorkProgressUpdater");

    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase database, WorkTaskExecutor taskExecutor) {
        this.workDatabase = database;
        // The WorkTaskExecutor argument is stored in a field of the wider TaskExecutor type.
        this.taskExecutor = taskExecutor;
    }
}
