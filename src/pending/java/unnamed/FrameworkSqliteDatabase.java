/*
 * Adapts the platform SQLiteDatabase to the SqliteDatabase interface, and every call is forwarded
 * to mDelegate. Queries pass an empty argument array to rawQueryWithFactory. The cursor factory
 * then binds the SqliteQuery's own arguments when the cursor is created. The plain query uses
 * PreparedCursorFactory and the cancellable one uses TracingCursorFactory; both bind in the same
 * way.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import java.io.IOException;

public final class FrameworkSqliteDatabase implements SqliteDatabase {
   public final SQLiteDatabase mDelegate;
   /**
    * One shared empty array serves every query, so the platform sees no positional arguments.
    */
   public static final String[] EMPTY_STRING_ARRAY = new String[0];

   public FrameworkSqliteDatabase(SQLiteDatabase delegate) {
      this.mDelegate = delegate;
   }

   @Override
   public final SqliteStatement compileStatement(String sql) {
      // Each compiled statement is wrapped so callers only use the SqliteStatement interface.
      return new FrameworkSqliteStatement(this.mDelegate.compileStatement(sql));
   }

   @Override
   public final void beginTransaction() {
      this.mDelegate.beginTransaction();
   }

   @Override
   public final void beginTransactionNonExclusive() {
      this.mDelegate.beginTransactionNonExclusive();
   }

   @Override
   public final void endTransaction() {
      this.mDelegate.endTransaction();
   }

   @Override
   public final void setTransactionSuccessful() {
      this.mDelegate.setTransactionSuccessful();
   }

   @Override
   public final boolean inTransaction() {
      return this.mDelegate.inTransaction();
   }

   @Override
   public final boolean isWriteAheadLoggingEnabled() {
      return this.mDelegate.isWriteAheadLoggingEnabled();
   }

   @Override
   public final boolean isOpen() {
      return this.mDelegate.isOpen();
   }

   @Override
   public final Cursor query(String query) {
      // A plain SQL string becomes a query with null arguments, so there is nothing to bind.
      return this.query(new SimpleSqliteQuery(query, null));
   }

   @Override
   public final Cursor query(SqliteQuery query) {
      PreparedCursorFactory factory = new PreparedCursorFactory(query);
      String sql = query.getSql();
      String[] args = EMPTY_STRING_ARRAY;
      // The trailing null is the edit-table name, which rawQueryWithFactory accepts as null.
      return this.mDelegate.rawQueryWithFactory(factory, sql, args, null);
   }

   @Override
   public final Cursor query(SqliteQuery query, CancellationSignal cancellationSignal) {
      String sql2 = query.getSql();
      TracingCursorFactory factory2 = new TracingCursorFactory(query);
      return this.mDelegate.rawQueryWithFactory(factory2, sql2, EMPTY_STRING_ARRAY, null, cancellationSignal);
   }

   @Override
   public final void execSQL(String sql) throws SQLException {
      this.mDelegate.execSQL(sql);
   }

   @Override
   public final void close() throws IOException {
      this.mDelegate.close();
   }

   @Override
   public final void execSQLWithArgs(Object[] keyValues) throws SQLException {
      // The elements of keyValues are bound in order, the first to @key and the second to
      // @long_value.
      this.mDelegate.execSQL("INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)", keyValues);
   }
}
