package unnamed

import com.DorvaLia.BuildConfig
import com.google.firebase.messaging.FirebaseMessaging

class PushTokenRegistrar(
        val api: UserApi,
        val prefs: PreferenceManager
) {

    // Evaluated once: true when the stored key id differs from the current build's
    val isTokenStale: Boolean =
        prefs.getStringOrNull("fcm_last_register_key_id") != BuildConfig.KEY_BUILD_ID.toString()

    fun registerToken(fcmToken: String?) {
        if (fcmToken != null) {
            prefs.putString("fcm_id", fcmToken)
            api.registerFcmToken(fcmToken).subscribe()
        } else {
            // Without a token, one is fetched from Firebase asynchronously and handed to the
            // callback with this registrar.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCallback(this))
        }
    }
}
