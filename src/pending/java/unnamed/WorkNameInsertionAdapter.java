/*
 * Room insertion adapter for WorkName rows. createQuery supplies the INSERT statement, and bind
 * fills its two placeholders from one WorkName, binding SQL NULL for any null field.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkName;

public final class WorkNameInsertionAdapter extends EntityInsertionAdapter {
    public WorkNameInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR IGNORE, SQLite skips a row that breaks a uniqueness or other constraint instead
        // of failing the statement.
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        WorkName workName = (WorkName) obj;
        workName.getClass();
        // Placeholder indices are 1-based and follow the column order in the query: 1 is name, 2
        // is work_spec_id.
        String name = workName.getName();
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        String str = workName.getWorkSpecId();
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
    }
}
