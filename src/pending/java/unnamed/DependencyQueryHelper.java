/*
 * Serves two roles chosen by constructor. With a WorkDatabase_Impl, it looks up which work specs
 * depend on a given prerequisite. With an owner and key, it acts as a task listener that removes
 * the key from a ServiceClient2's pending tasks when the task completes.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class DependencyQueryHelper implements OnCompleteListener {
   public final Object owner;
   public final Object key;

   public DependencyQueryHelper(WorkDatabase_Impl owner) {
      this.owner = owner;
      this.key = new DependencyInsertAdapter(owner);
   }

   public ArrayList getDependentWorkIds(String workSpecId) {
      WorkDatabase_Impl database = (WorkDatabase_Impl)this.owner;
      PooledSqlStatement statement = PooledSqlStatement.obtain(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
      // A null id binds SQL NULL, and prerequisite_id=NULL matches no row, so the result is then
      // an empty list.
      if (workSpecId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, workSpecId);
      }

      database.assertNotSuspendingTransaction();
      Cursor cursor = database.query(statement, (CancellationSignal)null);

      ArrayList result;
      try {
         result = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            result.add(cursor.getString(0));
         }
      } finally {
         cursor.close();
         statement.release();
      }

      return result;
   }

   @Override
   public void onComplete(Task task) {
      ServiceClient2 client = (ServiceClient2)this.owner;
      TaskCompletionSource tcs = (TaskCompletionSource)this.key;
      // Removal happens under client.lock, so it is serialized with any other code synchronizing
      // on that lock.
      synchronized(client.lock) {
         client.pendingTasks.remove(tcs);
      }
   }

   public DependencyQueryHelper(Object owner, Object key) {
      this.owner = owner;
      this.key = key;
   }
}
