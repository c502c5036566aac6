package unnamed

import android.content.Context

/** Global.storage: the values the app keeps for itself between runs. */
class AppStorage(context: Context) {
    @JvmField
    val keyValueCache = KeyValueCache(context)
}

/** Plain values in the app's preferences (e.g. the sign-up screen's measured heights). */
class KeyValueCache(context: Context) : PreferenceStore(context) {
    fun contains(key: String): Boolean = sharedPreferences.contains(key)

    fun getInt(key: String, default: Int): Int = sharedPreferences.getInt(key, default)
}
