package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's Firebase Remote Config: a key's JSON value read as a class, and the reminder alarms' fetch. */
class RemoteConfigReader private constructor(private val remoteConfig: FirebaseRemoteConfig) {

    /** Fetches and activates the config, then hands the reminder alarms' settings to [callback]. */
    fun fetch(callback: DownloadListener) {
        remoteConfig.fetch().addOnCompleteListener(RemoteConfigFetchListener(remoteConfig, this, callback))
    }

    /**
     * Hands [key]'s value, read as [type], to [callback] with status 200; a value that is missing
     * or does not parse goes to onError. With [fetchFirst] the config is fetched and activated
     * first (a failed fetch reads the values already active).
     */
    @JvmOverloads
    fun read(callback: DownloadListener, type: Class<*>, key: String, fetchFirst: Boolean = false) {
        if (!fetchFirst) return deliver(callback, type, key)
        remoteConfig.fetchAndActivate().addOnCompleteListener { deliver(callback, type, key) }
    }

    fun downloadFileWrapper(callback: DownloadListener, type: Class<*>, key: String) = read(callback, type, key)

    private fun deliver(callback: DownloadListener, type: Class<*>, key: String) {
        try {
            callback.onDownloaded(200, read(type, key) ?: throw IllegalStateException("no remote config value for $key"))
        } catch (e: Exception) {
            callback.onError(e, 0)
        }
    }

    companion object {
        @Volatile
        private var instance: RemoteConfigReader? = null

        @JvmStatic
        fun getInstance(): RemoteConfigReader =
            instance ?: synchronized(this) { instance ?: RemoteConfigReader(FirebaseRemoteConfig.getInstance()).also { instance = it } }

        /** [key]'s active value parsed as [type]; null when the key has no value. */
        @JvmStatic
        fun <T> read(type: Class<T>, key: String): T? =
            GsonProvider.gson.fromJson(FirebaseRemoteConfig.getInstance().getString(key), type)
    }
}
