/*
 * Cursor factory for the cancellable query on FrameworkSqliteDatabase. It binds the stored query's
 * arguments into the platform SQLiteQuery, then builds a standard SQLiteCursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class TracingCursorFactory implements SQLiteDatabase.CursorFactory {
   public final SqliteQuery query;

   public TracingCursorFactory(SqliteQuery query) {
      this.query = query;
   }

   @Override
   public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
      SqliteQueryAdapter adapter = new SqliteQueryAdapter(query);
      // The field query is the stored wrapper, and the parameter of the same name is the platform
      // query it binds into.
      this.query.bindTo(adapter);
      return new SQLiteCursor(masterQuery, editTable, query);
   }
}
