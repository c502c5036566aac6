package unnamed

import com.norlanor.Global

/** The FCM token PushTokenRegistrar saved ("fcm_id"), for the developer screen. */
class PushTokenStore private constructor(private val prefs: PreferenceManager) {

    /** The last token saved, null before any. */
    fun savedToken(): String? = prefs.prefs.getString("fcm_id", null)

    companion object {
        val instance by lazy { PushTokenStore(PreferenceManager(Global.instance)) }
    }
}
