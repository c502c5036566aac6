/*
 * Interface for a closeable SQLite database handle: transaction control, statement compilation,
 * SQL execution, cursor queries with optional cancellation, and open and in-transaction checks.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    SqliteStatement compileStatement(String sql);

    void endTransaction();

    void execSQL(String sql) throws SQLException;

    void execSQLWithArgs(Object[] bindArgs) throws SQLException;

    boolean inTransaction();

    boolean isOpen();

    Cursor query(SqliteQuery query, CancellationSignal cancellationSignal);

    Cursor query(SqliteQuery query);

    Cursor rawQuery(String sql);

    void setTransactionSuccessful();

    boolean yieldIfContendedSafely();
}
