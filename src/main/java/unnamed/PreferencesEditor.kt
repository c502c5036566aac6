/*
 * Wraps SharedPreferences with one editor, created at construction, for committing and reading
 * strings.
 */
package unnamed

import android.content.SharedPreferences

class PreferencesEditor(val prefs: SharedPreferences) {
    val editor = prefs.edit()

    fun commit() : PreferencesEditor {
        // Commits synchronously and returns this instance, so that calls can be chained.
        editor.commit()
        return this
    }

    fun getString(key: String?) : String? {
        // Returns null when the key is absent.
        return prefs.getString(key, null)
    }
}
