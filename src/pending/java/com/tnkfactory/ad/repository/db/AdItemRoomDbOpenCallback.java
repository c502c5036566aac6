/*
 * Holds the schema lifecycle hooks for the AdItemDto database, tied to one AdItemRoomDbImpl_Impl
 * instance. createAllTables builds the 48-column table and records the identity hash in
 * room_master_table. onValidateSchema compares the expected column layout with the one read from
 * the live database. onOpen publishes the opened database to the owner, starts its invalidation
 * tracker, and then notifies registered callbacks. The callback lists are read through the owner's
 * static accessors, because the inherited fields cannot be reached from this class directly.
 */
package com.tnkfactory.ad.repository.db;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.MigrationUtil;
import unnamed.OpenHelperDelegate;
import unnamed.RoomDatabase;
import unnamed.SqliteDatabase;
import unnamed.TableInfo;

public final class AdItemRoomDbOpenCallback extends OpenHelperDelegate.Callback {
    /**
     * The owning database; every lifecycle hook reads or writes its inherited state through this
     * reference.
     */
    public final AdItemRoomDbImpl_Impl db;

    public AdItemRoomDbOpenCallback(AdItemRoomDbImpl_Impl db) {
        super(5);
        this.db = db;
    }

    @Override
    public final void createAllTables(SqliteDatabase _db) {
        // The 48 columns are all NOT NULL and appId is the sole primary key; any change here must
        // also be made to the column map in onValidateSchema, or validation fails on the next
        // open. IF NOT EXISTS lets the statement run again without error on an existing table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdItemDto` (`appId` INTEGER NOT NULL, `actionId` INTEGER NOT NULL, `adType` INTEGER NOT NULL, `adid_yn` TEXT NOT NULL, `title` TEXT NOT NULL, `app_pkg` TEXT NOT NULL, `cmpn_desc` TEXT NOT NULL, `campaignType` INTEGER NOT NULL, `corp_desc` TEXT NOT NULL, `detailYn` TEXT NOT NULL, `filterId` INTEGER NOT NULL, `goods_no` TEXT NOT NULL, `ia_or1_cnt` INTEGER NOT NULL, `ia_or2_cnt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `inst_apps_and` TEXT NOT NULL, `inst_apps_not` TEXT NOT NULL, `inst_apps_or1` TEXT NOT NULL, `inst_apps_or2` TEXT NOT NULL, `layout_id` INTEGER NOT NULL, `like_yn` TEXT NOT NULL, `multiYn` INTEGER NOT NULL, `multi_join_yn` INTEGER NOT NULL, `hideInstalled` TEXT NOT NULL, `org_pnt_amt` INTEGER NOT NULL, `org_price` INTEGER NOT NULL, `osType` TEXT NOT NULL, `pointAmount` INTEGER NOT NULL, `pointUnit` TEXT NOT NULL, `pnt_txt` TEXT NOT NULL, `prd_price` INTEGER NOT NULL, `webview_yn` TEXT NOT NULL, `clickUrl` TEXT NOT NULL, `app_desc` TEXT NOT NULL, `actn_desc` TEXT NOT NULL, `app_nm` TEXT NOT NULL, `payYn` TEXT NOT NULL, `cnts_skip` INTEGER NOT NULL, `cnts_type` INTEGER NOT NULL, `checkUrl` TEXT NOT NULL, `pay_dt` INTEGER NOT NULL, `pay_cnt` INTEGER NOT NULL, `cmpn_cnt` INTEGER NOT NULL, `valid_lbl` TEXT NOT NULL, `onError` INTEGER NOT NULL, `dayLimited` INTEGER NOT NULL, `orderNumber` INTEGER NOT NULL, PRIMARY KEY(`appId`))");
        // room_master_table holds a single row with id 42; INSERT OR REPLACE overwrites that row
        // instead of adding a second one, so the stored hash always reflects the latest create.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6a66436a8e746679efdaf7a3dd44252')");
    }

    @Override
    public final void dropAllTables(SqliteDatabase _db) {
        // Drops only the data table; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `AdItemDto`");
        // The null check, the size and each element all come from the same mCallbacks list through
        // separate accessors; the size is read once before the loop starts.
        if (AdItemRoomDbImpl_Impl.getCallbacks(db) != null) {
            for (int _i = 0, _size = AdItemRoomDbImpl_Impl.getCallbacksSize(db).size(); _i < _size; _i ++) {
                ((RoomDatabase.Callback) AdItemRoomDbImpl_Impl.getCallbacksOnDrop(db).get(_i)).getClass();
            }
        }
    }

    @Override
    public final void onCreate(SqliteDatabase _db) {
        // Skips the loop when no callback list was registered.
        if (AdItemRoomDbImpl_Impl.getCallbacksOnCreateCheck(db) != null) {
            for (int _i = 0, _size = AdItemRoomDbImpl_Impl.getCallbacksOnCreateSize(db).size(); _i < _size; _i ++) {
                ((RoomDatabase.Callback) AdItemRoomDbImpl_Impl.getCallbacksOnCreate(db).get(_i)).getClass();
            }
        }
    }

    @Override
    public final void onOpen(SqliteDatabase _db) {
        // Order matters here: the database is stored first, the tracker is initialized on it next,
        // and user callbacks run last, so they receive a fully set-up database.
        AdItemRoomDbImpl_Impl.setDatabase(db, _db);
        AdItemRoomDbImpl_Impl.initInvalidationTracker(db, _db);
        // A null list means no callbacks were registered, so none are notified.
        if (AdItemRoomDbImpl_Impl.getCallbacksOnOpenCheck(db) != null) {
            for (int _i = 0, _size = AdItemRoomDbImpl_Impl.getCallbacksOnOpenSize(db).size(); _i < _size; _i ++) {
                ((RoomDatabase.Callback) AdItemRoomDbImpl_Impl.getCallbacksOnOpen(db).get(_i)).onOpen(_db);
            }
        }
    }

    @Override
    public final void onPreMigrate(SqliteDatabase _db) {
        // Runs before any migration step is applied; nothing is needed afterwards, so
        // onPostMigrate is empty.
        MigrationUtil.prepare(_db);
    }

    @Override
    public final void onPostMigrate(SqliteDatabase _db) {
    }

    @Override
    public final OpenHelperDelegate.ValidationResult onValidateSchema(SqliteDatabase _db) {
        // Initial capacity 48 equals the number of columns added below.
        final HashMap<String, TableInfo.Column> _columnsAdItemDto = new HashMap<String, TableInfo.Column>(48);
        // appId is the only column whose first argument is 1 rather than 0, which matches its role
        // as the single PRIMARY KEY column in the CREATE statement.
        _columnsAdItemDto.put("appId", new TableInfo.Column(1, "appId", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("actionId", new TableInfo.Column(0, "actionId", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("adType", new TableInfo.Column(0, "adType", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("adid_yn", new TableInfo.Column(0, "adid_yn", "TEXT", null, true, 1));
        _columnsAdItemDto.put("title", new TableInfo.Column(0, "title", "TEXT", null, true, 1));
        _columnsAdItemDto.put("app_pkg", new TableInfo.Column(0, "app_pkg", "TEXT", null, true, 1));
        _columnsAdItemDto.put("cmpn_desc", new TableInfo.Column(0, "cmpn_desc", "TEXT", null, true, 1));
        _columnsAdItemDto.put("campaignType", new TableInfo.Column(0, "campaignType", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("corp_desc", new TableInfo.Column(0, "corp_desc", "TEXT", null, true, 1));
        _columnsAdItemDto.put("detailYn", new TableInfo.Column(0, "detailYn", "TEXT", null, true, 1));
        _columnsAdItemDto.put("filterId", new TableInfo.Column(0, "filterId", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("goods_no", new TableInfo.Column(0, "goods_no", "TEXT", null, true, 1));
        _columnsAdItemDto.put("ia_or1_cnt", new TableInfo.Column(0, "ia_or1_cnt", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("ia_or2_cnt", new TableInfo.Column(0, "ia_or2_cnt", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("iconUrl", new TableInfo.Column(0, "iconUrl", "TEXT", null, true, 1));
        _columnsAdItemDto.put("imgUrl", new TableInfo.Column(0, "imgUrl", "TEXT", null, true, 1));
        _columnsAdItemDto.put("inst_apps_and", new TableInfo.Column(0, "inst_apps_and", "TEXT", null, true, 1));
        _columnsAdItemDto.put("inst_apps_not", new TableInfo.Column(0, "inst_apps_not", "TEXT", null, true, 1));
        _columnsAdItemDto.put("inst_apps_or1", new TableInfo.Column(0, "inst_apps_or1", "TEXT", null, true, 1));
        _columnsAdItemDto.put("inst_apps_or2", new TableInfo.Column(0, "inst_apps_or2", "TEXT", null, true, 1));
        _columnsAdItemDto.put("layout_id", new TableInfo.Column(0, "layout_id", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("like_yn", new TableInfo.Column(0, "like_yn", "TEXT", null, true, 1));
        _columnsAdItemDto.put("multiYn", new TableInfo.Column(0, "multiYn", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("multi_join_yn", new TableInfo.Column(0, "multi_join_yn", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("hideInstalled", new TableInfo.Column(0, "hideInstalled", "TEXT", null, true, 1));
        _columnsAdItemDto.put("org_pnt_amt", new TableInfo.Column(0, "org_pnt_amt", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("org_price", new TableInfo.Column(0, "org_price", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("osType", new TableInfo.Column(0, "osType", "TEXT", null, true, 1));
        _columnsAdItemDto.put("pointAmount", new TableInfo.Column(0, "pointAmount", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("pointUnit", new TableInfo.Column(0, "pointUnit", "TEXT", null, true, 1));
        _columnsAdItemDto.put("pnt_txt", new TableInfo.Column(0, "pnt_txt", "TEXT", null, true, 1));
        _columnsAdItemDto.put("prd_price", new TableInfo.Column(0, "prd_price", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("webview_yn", new TableInfo.Column(0, "webview_yn", "TEXT", null, true, 1));
        _columnsAdItemDto.put("clickUrl", new TableInfo.Column(0, "clickUrl", "TEXT", null, true, 1));
        _columnsAdItemDto.put("app_desc", new TableInfo.Column(0, "app_desc", "TEXT", null, true, 1));
        _columnsAdItemDto.put("actn_desc", new TableInfo.Column(0, "actn_desc", "TEXT", null, true, 1));
        _columnsAdItemDto.put("app_nm", new TableInfo.Column(0, "app_nm", "TEXT", null, true, 1));
        _columnsAdItemDto.put("payYn", new TableInfo.Column(0, "payYn", "TEXT", null, true, 1));
        _columnsAdItemDto.put("cnts_skip", new TableInfo.Column(0, "cnts_skip", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("cnts_type", new TableInfo.Column(0, "cnts_type", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("checkUrl", new TableInfo.Column(0, "checkUrl", "TEXT", null, true, 1));
        _columnsAdItemDto.put("pay_dt", new TableInfo.Column(0, "pay_dt", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("pay_cnt", new TableInfo.Column(0, "pay_cnt", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("cmpn_cnt", new TableInfo.Column(0, "cmpn_cnt", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("valid_lbl", new TableInfo.Column(0, "valid_lbl", "TEXT", null, true, 1));
        _columnsAdItemDto.put("onError", new TableInfo.Column(0, "onError", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("dayLimited", new TableInfo.Column(0, "dayLimited", "INTEGER", null, true, 1));
        _columnsAdItemDto.put("orderNumber", new TableInfo.Column(0, "orderNumber", "INTEGER", null, true, 1));
        // The CREATE statement declares no foreign keys or indices, so both sets are empty; adding
        // either to the table would require entries here too.
        final HashSet _foreignKeysAdItemDto = new HashSet(0);
        final HashSet _indicesAdItemDto = new HashSet(0);
        final TableInfo _infoAdItemDto = new TableInfo("AdItemDto", _columnsAdItemDto, _foreignKeysAdItemDto, _indicesAdItemDto);
        // Reads the actual layout of AdItemDto from the open database so it can be compared with
        // the expected one built above.
        final TableInfo _existingAdItemDto = TableInfo.read(_db, "AdItemDto");
        // Any mismatch between the two layouts, for example a missing column or a changed type,
        // produces a failed result whose message shows both the expected and the found layout for
        // diagnosis.
        if (!_infoAdItemDto.equals(_existingAdItemDto)) {
            return new OpenHelperDelegate.ValidationResult(false, "AdItemDto(com.tnkfactory.ad.repository.db.entity.AdItemDto).\n Expected:\n" + _infoAdItemDto + "\n Found:\n" + _existingAdItemDto);
        }
        // The schemas match, so validation succeeds with no message.
        return new OpenHelperDelegate.ValidationResult(true, null);
    }
}
