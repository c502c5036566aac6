package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.norlanor.dorvalia.preference.ServerConfigPreference

/** The app's stored settings and login state, in the "DorvaLia" preferences. */
class PreferenceManager(val context: Context) {

    val prefs: SharedPreferences by lazy { PreferencesProvider(context).invoke() as SharedPreferences }

    fun getPreferences(): SharedPreferences = prefs

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** The login token saved under "facebook_token" after a login; empty when logged out. */
    fun loadUserToken(): String = prefs.getString("facebook_token", null) ?: ""

    fun getAccessToken(): String = loadUserToken()

    fun getUserToken(): String = loadUserToken()

    fun loadServerConfig(): ServerConfigPreference =
        prefs.getString("server_config", null)?.let { Gson().fromJson(it, ServerConfigPreference::class.java) }
            ?: ServerConfigPreference()

    fun saveServerConfig(config: ServerConfigPreference) {
        putString("server_config", Gson().toJson(config))
    }
}
