/*
 * Hands eligible WorkManager work specs to a list of schedulers. Inside one database transaction
 * it reads the specs eligible for scheduling, up to the configured limit, plus all eligible specs.
 * It then stamps the limited ones as scheduled with the current time. Entries are submitted only
 * after the transaction ends, so schedulers receive specs that are already marked.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkSchedulers
{

    public static final int DEFAULT_ID;

    static 
    {
        DEFAULT_ID = 0;
        Logger2.createTag("Schedulers");
    }

    public static void scheduleWorkSpecs(Configuration configuration, WorkDatabase workdatabase, List<ChatInputView> list)
    {
        // A null or empty scheduler list returns before the database is touched.
        if (list == null || list.size() == 0)
        {
            return;
        }
        WorkSpecStore workSpecStore = workdatabase.workSpecDao();
        workdatabase.beginTransaction();
        ArrayList eligibleSpecs;
        ArrayList allSpecs;
        try
        {
            int limit = configuration.getMaxSchedulerLimit();
            WorkSpecStoreImpl store = (WorkSpecStoreImpl)workSpecStore;
            eligibleSpecs = store.getEligibleForScheduling(limit);
            allSpecs = store.getAllEligible();
            if (eligibleSpecs.size() > 0)
            {
                long l = System.currentTimeMillis();
                for (WorkSpecEntry entry : (ArrayList<WorkSpecEntry>)eligibleSpecs)
                {
                    // Every spec marked in one call shares the same timestamp l.
                    store.markScheduled(l, entry.id);
                }
            }
            // Without this call, endTransaction in the finally block rolls back, so an exception
            // leaves no spec marked and propagates before any submission.
            workdatabase.setTransactionSuccessful();
        }
        finally
        {
            workdatabase.endTransaction();
        }
        // Limited specs go to schedulers that report ready, all eligible specs to the others.
        if (eligibleSpecs.size() > 0)
        {
            // For example, if the limited query returns 20 specs and the full query 30, ready
            // schedulers receive the 20 and the other schedulers receive the 30.
            WorkSpecEntry[] entries = (WorkSpecEntry[])eligibleSpecs.toArray(new WorkSpecEntry[eligibleSpecs.size()]);
            for (ChatInputView scheduler : list)
            {
                if (scheduler.isReady())
                {
                    scheduler.submitItems(entries);
                }
            }
        }
        if (allSpecs.size() > 0)
        {
            WorkSpecEntry[] entries = (WorkSpecEntry[])allSpecs.toArray(new WorkSpecEntry[allSpecs.size()]);
            for (ChatInputView scheduler : list)
            {
                if (!scheduler.isReady())
                {
                    scheduler.submitItems(entries);
                }
            }
        }
    }
}
