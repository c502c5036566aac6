/*
 * Provides the database object for one table, AdItemDto. createOpenHelper wires an
 * AdItemRoomDbOpenCallback into the helper, and that callback creates, validates and opens the
 * schema. createInvalidationTracker watches that single table. adItemDao lazily builds one DAO
 * instance that every caller shares. The static accessors let the callback, which is a separate
 * class, reach the inherited mCallbacks and mDatabase fields and the invalidation-tracker setup.
 */
package com.tnkfactory.ad.repository.db;

import android.content.Context;

import com.tnkfactory.ad.repository.db.dao.AdItemDao;
import com.tnkfactory.ad.repository.db.dao.AdItemDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AutoMigration;
import unnamed.AutoMigrationSpec;
import unnamed.DatabaseConfig;
import unnamed.ErrorLogger;
import unnamed.InvalidationTracker;
import unnamed.OpenHelperDelegate;
import unnamed.SqliteDatabase;
import unnamed.SqliteOpenHelper;

public final class AdItemRoomDbImpl_Impl extends AdItemRoomDbImpl {
  /**
   * Stays null until the first adItemDao call; volatile so the unlocked first check in adItemDao
   * sees an instance fully published by another thread.
   */
  public volatile AdItemDao_Impl _adItemDao;

  // Accessors used by AdItemRoomDbOpenCallback for the inherited protected members
  public static List getCallbacks(AdItemRoomDbImpl_Impl impl) {
    return impl.mCallbacks;
  }

  public static void initInvalidationTracker(AdItemRoomDbImpl_Impl impl, SqliteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  public static List getCallbacksOnOpen(AdItemRoomDbImpl_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksOnDrop(AdItemRoomDbImpl_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksOnCreateCheck(AdItemRoomDbImpl_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksOnCreateSize(AdItemRoomDbImpl_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksOnCreate(AdItemRoomDbImpl_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksOnOpenCheck(AdItemRoomDbImpl_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksOnOpenSize(AdItemRoomDbImpl_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * onOpen stores the opened database here before it initializes the invalidation tracker on it.
   */
  public static void setDatabase(AdItemRoomDbImpl_Impl impl, SqliteDatabase database) {
    impl.mDatabase = database;
  }

  public static List getCallbacksSize(AdItemRoomDbImpl_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SqliteOpenHelper createOpenHelper(DatabaseConfig configuration) {
    // The first string passed here must equal the value createAllTables writes into
    // room_master_table, so change both together.
    final OpenHelperDelegate _openCallback = new OpenHelperDelegate(configuration, new AdItemRoomDbOpenCallback(this), "c6a66436a8e746679efdaf7a3dd44252", "6e4c9fec4cfa9ac62ea4c8415e920517");
    final Context context = configuration.context;
    final String name = configuration.name;
    // Without a context no helper is built: the error is logged and this method returns null.
    if (context != null) {
      final SqliteOpenHelper.Configuration _sqliteConfig = new SqliteOpenHelper.Configuration(context, name, _openCallback, false);
      final SqliteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
    }
    ErrorLogger.log("Must set a non-null context to create the configuration.");
    return null;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and only AdItemDto is tracked for
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdItemDto");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SqliteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction; endTransaction in the finally block commits it only
      // if setTransactionSuccessful was reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AdItemDto`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced and its cursor closed; VACUUM
      // runs only outside a transaction, because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Has a single entry, mapping the DAO interface to the converters its implementation reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdItemDao.class, AdItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Returns an empty set because no auto-migration specs are needed.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<AutoMigration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list because no automatic migrations are defined.
    return Arrays.asList(new AutoMigration[0]);
  }

  @Override
  public AdItemDao adItemDao() {
    // Uses double-checked locking: the fast path skips the lock once the DAO exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (_adItemDao != null) {
      return _adItemDao;
    } else {
      synchronized(this) {
        if(_adItemDao == null) {
          _adItemDao = new AdItemDao_Impl(this);
        }
        return _adItemDao;
      }
    }
  }
}
