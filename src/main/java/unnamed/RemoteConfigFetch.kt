package unnamed

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

/** Fetches and activates the remote config, then hands the reminder alarms' settings to [callback]. */
fun RemoteConfigReader.fetch(callback: DownloadListener) {
    val config = Firebase.remoteConfig
    config.fetch().addOnCompleteListener(RemoteConfigFetchListener(config, this, callback))
}
