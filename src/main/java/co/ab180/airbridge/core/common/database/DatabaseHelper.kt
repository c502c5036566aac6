/*
 * Builds an SQLite helper whose database file sits in the app's no-backup files directory, inside
 * a subfolder named after the module. The companion works out that absolute path before the
 * superclass constructor runs and creates the subfolder if it is missing. The file name is made
 * from the app name and content.
 */
package co.ab180.airbridge.core.common.database

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import java.io.Closeable
import java.io.File

abstract class DatabaseHelper(
    context: Context,
    module: String,
    appName: String,
    content: String,
    version: Int
) : SQLiteOpenHelper(context, getDatabasePath(context, module, appName, content), null, version),
    Closeable {
    val path: File = context.getDatabasePath(databaseName)

    override fun close() {
        super.close()
    }

    companion object {
        fun getDatabasePath(context: Context, module: String, appName: String, content: String): String {
            return File(context.noBackupFilesDir, module).apply {
                if (!exists()) {
                    mkdirs()
                }
            }.let { File(it, getDatabaseFileName(module, appName, content)) }
                .absolutePath
        }

        fun getDatabaseFileName(module: String, appName: String, content: String): String {
            // For appName "demo" and content "preference" this gives "demo.preference.db".
            return "$appName.$content.db"
        }
    }
}
