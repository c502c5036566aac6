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

    /** The same for a [DownloadListener]: the value with status 200, or onError when there is none. */
    @JvmOverloads
    fun read(callback: DownloadListener, type: Class<*>, key: String, fetch: Boolean = false) = read({ value: Any? ->
        if (value != null) callback.onDownloaded(200, value)
        else callback.onError(IllegalStateException("no remote config value for $key"), 0)
    }, type, key, fetch)

    fun downloadFileWrapper(callback: DownloadListener, type: Class<*>, key: String) = read(callback, type, key)

    companion object {
        private val instance = RemoteConfigReader()

        @JvmStatic
        fun getInstance(): RemoteConfigReader = instance

        /** [key]'s value at hand, parsed into [type]; null when it is empty or does not parse. */
        @JvmStatic
        fun <T> read(type: Class<T>, key: String): T? = type.cast(parse(type, key))

        private fun parse(type: Class<*>, key: String): Any? =
            runCatching { GsonProvider.gson.fromJson(Firebase.remoteConfig.getString(key), type) }.getOrNull()
    }
}
