/*
 * Database helper whose constructor, getDatabase, close and setWriteAheadLoggingEnabled each throw
 * a NullPointerException through throw null, while getDelegate returns null.
 */
package unnamed;

public final class StubSupportDatabaseHelper implements DatabaseHelper, DelegatingHelper {
   @Override
   public final synchronized SqlDatabase getDatabase() {
      throw null;
   }

   @Override
   public final synchronized void close() {
      throw null;
   }

   @Override
   public final DatabaseHelper getDelegate() {
      return null;
   }

   @Override
   public final void setWriteAheadLoggingEnabled(boolean enabled) {
      throw null;
   }

   public StubSupportDatabaseHelper() {
      throw null;
   }
}
