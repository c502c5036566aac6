package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo
import com.norlanor.dorvalia.preference.RegistrationCache
import com.norlanor.dorvalia.preference.ServerConfigPreference

/** The app's stored settings and login state, in the "DorvaLia" preferences. */
class PreferenceManager(val context: Context) : PreferenceStore(context) {

    val prefs: SharedPreferences
        get() = sharedPreferences

    fun getPreferences(): SharedPreferences = sharedPreferences

    /** The main toolbar hides its chat area once "is_recent_checked" is stored true. */
    fun isRecentChecked(): Boolean = sharedPreferences.getBoolean("is_recent_checked", false)

    /** Keeps the last profile the server sent for this user. */
    fun saveProfileUserInfo(info: ProfileUserInfo) = putObject(info, "profile_user_info")

    /** The login token saved under "facebook_token" after a login; empty when logged out. */
    fun loadUserToken(): String = sharedPreferences.getString("facebook_token", null) ?: ""

    fun getAccessToken(): String = loadUserToken()

    fun getUserToken(): String = loadUserToken()

    fun getAuthToken(): String = loadUserToken()

    fun loadServerConfig(): ServerConfigPreference =
        getObject(ServerConfigPreference::class.java, "server_config") as ServerConfigPreference? ?: ServerConfigPreference()

    fun saveServerConfig(config: ServerConfigPreference) {
        putObject(config, "server_config")
    }

    /** The sign-up answers so far, as JSON under the class's simple name; empty when none is saved. */
    fun getRegistrationCache(): RegistrationCache =
        getObject(RegistrationCache::class.java, RegistrationCache::class.java.simpleName) as RegistrationCache?
            ?: RegistrationCache()

    fun put(cache: RegistrationCache) {
        putObject(cache, RegistrationCache::class.java.simpleName)
    }

    /** A purchase token kept for recovery when a payment could not be credited; empty when none is kept. */
    fun backupToken(): String = sharedPreferences.getString("backup_token", null) ?: ""

    /** Whether the user has edited the profile since signing up. */
    fun hasEditProfile(): Boolean = sharedPreferences.getBoolean("has_edit_profile", false)

    fun put(key: String, value: Boolean) {
        putBoolean(key, value)
    }

    /** Whether the signed-in user's profile puts the chat tab in the bottom bar (its tab_type is "chat_bottom"). */
    fun setChatBottom(isChatBottom: Boolean) = putBoolean("chat_bottom", isChatBottom)

    /** Forgets every stored setting, the login token included. */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}
