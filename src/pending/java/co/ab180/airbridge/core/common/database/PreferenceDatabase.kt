/*
 * Stores typed key-value preferences in one SQLite table of id and text rows. Each value is
 * wrapped in a JSON object under "value" and saved as that object's string. Writes replace any row
 * with the same id, and reads parse the row back and pull out the typed value. Scalar get methods
 * return null when the row is missing or the value can't be read as the type. The opt methods fall
 * back to the given default instead. Lists and maps are first turned into a JSON string, and that
 * string is stored under "value".
 */
package co.ab180.airbridge.core.common.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import co.ab180.airbridge.core.common.extension.optNullableString
import co.ab180.airbridge.core.common.parser.Parser
import co.ab180.airbridge.core.common.parser.json.JSONFrom
import co.ab180.airbridge.core.common.parser.json.JSONTo
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject

/**
 * With module "airbridge", the file lands at noBackupFilesDir/airbridge/<appName>.preference.db.
 */
open class PreferenceDatabase(context: Context, appName: String) : DatabaseHelper(
    context,
    module = "airbridge",
    appName = appName,
    content = DATABASE_CONTENT,
    version = DATABASE_VERSION
), PreferenceDatabaseFunc {
    init {
        setWriteAheadLoggingEnabled(true)
    }

    private fun putJsonObject(key: String, value: JSONObject) {
        val contentValues = ContentValues()
        contentValues.put("id", key)
        contentValues.put(VALUE_KEY, value.toString())

        val db = writableDatabase
        // CONFLICT_REPLACE turns every put into an upsert. Nothing here is wrapped in runCatching,
        // so an exception from opening or writing reaches the caller.
        db.insertWithOnConflict(DATABASE_CONTENT, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Opening, querying, reading the row and closing the cursor are each wrapped in runCatching,
     * and a failure at any stage yields null. The parsed object is returned only from inside the
     * close step, so the cursor is closed first.
     */
    private fun getJsonObject(key: String): JSONObject? {
        runCatching {
            readableDatabase
        }.onSuccess { db ->
            runCatching {
                db.query(
                    DATABASE_CONTENT,
                    arrayOf(VALUE_KEY),
                    "id=?",
                    arrayOf(key),
                    null,
                    null,
                    null
                )
            }.onSuccess { cursor ->
                runCatching {
                    // Only the first row is read; because id is the primary key, there is at most
                    // one.
                    if (cursor.moveToFirst()) {
                        cursor.getColumnIndex(VALUE_KEY).let { index ->
                            if (index != -1) {
                                // Text that is not valid JSON throws here, and the failure branch
                                // below closes the cursor and returns null.
                                JSONObject(cursor.getString(index))
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }
                }.onSuccess {
                    runCatching {
                        cursor.close()
                        return it
                    }.onFailure {
                        return null
                    }
                }.onFailure {
                    runCatching {
                        cursor.close()
                        return null
                    }.onFailure {
                        return null
                    }
                }
            }.onFailure {
                return null
            }
        }.onFailure {
            return null
        }

        return null
    }

    override fun getBoolean(key: String): Boolean? {
        return try {
            // org.json getBoolean also accepts the strings "true" and "false". A missing or
            // unconvertible value throws and becomes null.
            getJsonObject(key)?.getBoolean(VALUE_KEY)
        } catch (e: Throwable) {
            null
        }
    }

    override fun getDouble(key: String): Double? {
        return try {
            getJsonObject(key)?.getDouble(VALUE_KEY)
        } catch (e: Throwable) {
            null
        }
    }

    override fun getInt(key: String): Int? {
        return try {
            // org.json getInt truncates doubles, so a stored 2.7 reads as 2.
            getJsonObject(key)?.getInt(VALUE_KEY)
        } catch (e: Throwable) {
            null
        }
    }

    override fun getList(key: String): List<Any?>? {
        val value = getJsonObject(key)?.optString(VALUE_KEY)
        value?.let {
            // The subject is always List::class, so only the List branch runs, parsing the stored
            // text as a JSONArray. Parse or cast failures here are not caught and propagate.
            return (@Suppress("UNCHECKED_CAST") when (List::class as KClass<*>) {
                Map::class -> {
                    val jsonObject = JSONObject(value)

                    JSONTo.toMap(jsonObject) as List<Any?>
                }
                List::class -> {
                    val jsonArray = JSONArray(value)

                    (JSONTo.toArray(jsonArray) as? List<Any?>)!!
                }
                else -> {
                    val jsonObject = JSONObject(value)

                    (Parser[List::class.java]?.rule?.fromJson(jsonObject) as? List<Any?>)!!
                }
            })
        }

        return null
    }

    override fun getLong(key: String): Long? {
        return try {
            getJsonObject(key)?.getLong(VALUE_KEY)
        } catch (e: Throwable) {
            null
        }
    }

    override fun getMap(key: String): Map<String, Any?>? {
        val value = getJsonObject(key)?.optString(VALUE_KEY)
        value?.let {
            // The subject is always Map::class, so only the Map branch runs, parsing the stored
            // text as a JSONObject. Failures propagate.
            return (@Suppress("UNCHECKED_CAST") when (Map::class as KClass<*>) {
                Map::class -> {
                    val jsonObject = JSONObject(value)

                    JSONTo.toMap(jsonObject) as Map<String, Any?>
                }
                List::class -> {
                    val jsonArray = JSONArray(value)

                    (JSONTo.toArray(jsonArray) as? Map<String, Any?>)!!
                }
                else -> {
                    val jsonObject = JSONObject(value)

                    (Parser[Map::class.java]?.rule?.fromJson(jsonObject) as? Map<String, Any?>)!!
                }
            })
        }

        return null
    }

    override fun getString(key: String): String? {
        return try {
            // org.json getString converts non-string values, so a value stored with putInt(5)
            // reads as "5".
            getJsonObject(key)?.getString(VALUE_KEY)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Called only when the database file is first created.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_SQL)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Opening the file with an older version drops the table, losing every stored preference.
        db.execSQL(DROP_TABLE_SQL)
        onCreate(db)
    }

    /**
     * Version 1 is the only schema, so there is nothing to migrate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * The default covers both a missing or unreadable row and a stored value that can't be
     * converted.
     */
    override fun optBoolean(key: String, defaultValue: Boolean): Boolean {
        getJsonObject(key)?.let {
            return it.optBoolean(VALUE_KEY, defaultValue)
        }

        return defaultValue
    }

    override fun optDouble(key: String, defaultValue: Double): Double {
        getJsonObject(key)?.let {
            return it.optDouble(VALUE_KEY, defaultValue)
        }

        return defaultValue
    }

    override fun optInt(key: String, defaultValue: Int): Int {
        getJsonObject(key)?.let {
            return it.optInt(VALUE_KEY, defaultValue)
        }

        return defaultValue
    }

    override fun optLong(key: String, defaultValue: Long): Long {
        getJsonObject(key)?.let {
            return it.optLong(VALUE_KEY, defaultValue)
        }

        return defaultValue
    }

    override fun optString(key: String, defaultValue: String): String {
        getJsonObject(key)?.let {
            // The default is also returned when optNullableString yields null for an existing row.
            it.optNullableString(VALUE_KEY)?.let { value ->
                return value
            }
        }

        return defaultValue
    }

    override fun putBoolean(key: String, value: Boolean) {
        putJsonObject(key, JSONObject().put(VALUE_KEY, value))
    }

    override fun putDouble(key: String, value: Double) {
        putJsonObject(key, JSONObject().put(VALUE_KEY, value))
    }

    override fun putInt(key: String, value: Int) {
        putJsonObject(key, JSONObject().put(VALUE_KEY, value))
    }

    override fun putList(key: String, value: List<Any?>) {
        val jsonObject = JSONObject()
        // Only the List branch runs. The serialized list is stored as a string inside the wrapper,
        // so [1,2] becomes the row text {"value":"[1,2]"}.
        val json = when (List::class as KClass<*>) {
            Map::class -> @Suppress("UNCHECKED_CAST") JSONFrom.fromMap(value as Map<String, Any?>).toString()
            List::class -> JSONFrom.fromArray(value).toString()
            else -> Parser.toJsonObject(value).toString()
        }

        putJsonObject(key, jsonObject.put(VALUE_KEY, json))
    }

    override fun putLong(key: String, value: Long) {
        putJsonObject(key, JSONObject().put(VALUE_KEY, value))
    }

    override fun putMap(key: String, value: Map<String, Any?>) {
        val jsonObject = JSONObject()
        // Only the Map branch runs, and the map's JSON text is nested as a string under "value" in
        // the same way.
        val json = when (Map::class as KClass<*>) {
            Map::class -> JSONFrom.fromMap(value).toString()
            List::class -> @Suppress("UNCHECKED_CAST") JSONFrom.fromArray(value as List<Any?>).toString()
            else -> Parser.toJsonObject(value).toString()
        }

        putJsonObject(key, jsonObject.put(VALUE_KEY, json))
    }

    override fun putString(key: String, value: String) {
        putJsonObject(key, JSONObject().put(VALUE_KEY, value))
    }

    override fun remove(key: String) {
        val db = writableDatabase
        // Deleting a key that has no row is a no-op.
        db.delete(DATABASE_CONTENT, "id=?", arrayOf(key))
    }

    override fun removeAll() {
        val db = writableDatabase
        // A null where clause deletes every row but keeps the table.
        db.delete(DATABASE_CONTENT, null, null)
    }

    companion object {
        /**
         * Raising this runs the empty onUpgrade, while lowering it runs onDowngrade, which wipes
         * the table.
         */
        const val DATABASE_VERSION = 1
        /**
         * This is both the table name and the middle part of the file name.
         */
        const val DATABASE_CONTENT = "preference"

        private const val VALUE_KEY = "value"

        /**
         * The primary key on id keeps one row per preference key, which the replace-on-conflict
         * insert relies on.
         */
        private const val CREATE_TABLE_SQL =
            "CREATE TABLE IF NOT EXISTS $DATABASE_CONTENT (id TEXT PRIMARY KEY," +
                "$VALUE_KEY TEXT)"
        private const val DROP_TABLE_SQL = "DROP TABLE IF EXISTS $DATABASE_CONTENT"
    }
}
