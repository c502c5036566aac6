/*
 * Hands out integer ids from named counters stored as long values in WorkDatabase's preference
 * table. getNextId reads and bumps a counter inside one database transaction.
 * getNextJobSchedulerId adds a range check on the job scheduler counter under a class-wide lock.
 * migrateIdPreferences moves both counters out of a SharedPreferences file into the database and
 * then clears that file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

public final class IdGenerator {
    public final WorkDatabase workDatabase;

    public IdGenerator(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }

    public final int getNextId(String id) {
        WorkDatabase wd = workDatabase;
        wd.beginTransaction();
        try {
            Long longValue = wd.preferenceDao().getLongValue(id);
            int currentId = longValue != null ? (int) longValue.longValue() : 0;
            // Wraps instead of overflowing: a stored 2147483647 is returned once, and the stored
            // value becomes 0.
            int nextId = currentId != Integer.MAX_VALUE ? currentId + 1 : 0;
            wd.preferenceDao().insertPreference(new Preference(id, (long) nextId));
            wd.setTransactionSuccessful();
            // Returns the value before the increment; for example, stored 5 returns 5 and leaves
            // 6, and a missing key returns 0 and stores 1.
            return currentId;
        } finally {
            wd.endTransaction();
        }
    }

    public final int getNextJobSchedulerId(int schedulerRangeEnd) {
        int id = 0;
        // Locks on the class, so concurrent callers across instances cannot interleave the read,
        // the range check and the reset.
        synchronized (IdGenerator.class) {
            int candidate = getNextId("next_job_scheduler_id");
            // An id outside 0..schedulerRangeEnd yields 0 and restarts the counter at 1, so the
            // next call returns 1.
            if (candidate < 0 || candidate > schedulerRangeEnd) {
                workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
            } else {
                id = candidate;
            }
            return id;
        }
    }

    public static void migrateIdPreferences(Context context, SupportSQLiteDatabase database) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("androidx.work.util.id", 0);
        // Runs only when at least one old key exists, so after the clear below, later calls do
        // nothing; a missing key migrates as 0.
        if (sharedPreferences.contains("next_job_scheduler_id") || sharedPreferences.contains("next_alarm_manager_id")) {
            int id1 = sharedPreferences.getInt("next_job_scheduler_id", 0);
            int id2 = sharedPreferences.getInt("next_alarm_manager_id", 0);
            database.beginTransaction();
            try {
                database.execSQLWithArgs(new Object[]{"next_job_scheduler_id", id1});
                database.execSQLWithArgs(new Object[]{"next_alarm_manager_id", id2});
                sharedPreferences.edit().clear().apply();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }
}
