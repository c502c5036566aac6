/*
 * Wraps a SharedPreferences instance obtained lazily from PreferencesProvider and exposes typed
 * getters and setters. Each write goes through androidx edit with its default commit=false, so
 * changes are applied asynchronously. Objects are stored as Gson JSON strings, and several methods
 * only forward to others.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import com.google.gson.Gson

open class PreferenceStore(context: Context) {
    /**
     * Resolved on first use; the cast throws if the provider returns something other than
     * SharedPreferences.
     */
    private val prefs by lazy { PreferencesProvider(context).invoke() as SharedPreferences }

    val sharedPreferences: SharedPreferences
        get() = prefs

    fun putString(key: String, value: String) {
        prefs.edit { putString(key, value) }
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit { putBoolean(key, value) }
    }

    fun putInt(key: String, value: Int) {
        prefs.edit { putInt(key, value) }
    }

    /**
     * Takes the object first and the key second, which is the reverse of the other setters.
     */
    fun putObject(obj: Any?, key: String) {
        putString(key, Gson().toJson(obj))
    }

    fun getStringOrNull(key: String): String? {
        return prefs.getString(key, null)
    }

    fun getObject(c: Class<*>, k: String): Any? {
        // A missing key and an empty string both give null; any other text is parsed by Gson into
        // c, which throws on malformed JSON.
        val data = prefs.getString(k, "").orEmpty()
        return if (data.isEmpty()) {
            null
        } else {
            Gson().fromJson(data, c)
        }
    }

    fun remove(key: String) {
        prefs.edit { remove(key) }
    }

    fun getStringOrDefault(key: String, default: String): String {
        // The elvis fallback turns the platform's nullable return into a non-null String.
        return prefs.getString(key, default) ?: default
    }

    fun getString(key: String, default: String): String = getStringOrDefault(key, default)

    fun put(key: String, value: String) = putString(key, value)

    /**
     * The default comes before the key here, unlike in getBool.
     */
    fun getInt(default: Int, key: String): Int = prefs.getInt(key, default)

    fun getBool(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun setBool(key: String, value: Boolean) = putBoolean(key, value)
}
