package unnamed

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

/** Reads the app's JSON settings from Firebase Remote Config into their classes. */
class RemoteConfigReader private constructor() {

    /**
     * Hands [key]'s value, parsed into [type], to [callback]; null when the value is empty or does
     * not parse. With [fetch] the newest values are fetched and activated first (the ones at hand
     * when that fails).
     */
    fun read(callback: (Any?) -> Unit, type: Class<*>, key: String, fetch: Boolean) {
        val config = Firebase.remoteConfig
        if (!fetch) return callback(parse(type, key))
        config.fetchAndActivate().addOnCompleteListener { callback(parse(type, key)) }
    }

    companion object {
        private val instance = RemoteConfigReader()

        @JvmStatic
        fun getInstance(): RemoteConfigReader = instance

        private fun parse(type: Class<*>, key: String): Any? =
            runCatching { GsonProvider.gson.fromJson(Firebase.remoteConfig.getString(key), type) }.getOrNull()
    }
}
