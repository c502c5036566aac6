/*
 * Each entry point ends in one of two methods. Those methods look up the default Firebase app on
 * every call and log through its FirebaseAnalytics instance.
 */
package unnamed

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/** Screen and action events for Firebase Analytics; nothing is sent while Firebase is not set up. */
object AnalyticsTracker {
    fun logEvent(name: String) = logEvent(name, null)

    fun logEventName(name: String) = logEvent(name)

    fun logEvent(name: String, params: android.os.Bundle?) {
        // getInstance throws when the default app was never initialised; runCatching turns that
        // into null, so the event is dropped.
        val app = runCatching { FirebaseApp.getInstance() }.getOrNull() ?: return
        FirebaseAnalytics.getInstance(app.applicationContext).logEvent(name, params)
    }

    fun logScreenName(screenName: String) {
        val app = runCatching { FirebaseApp.getInstance() }.getOrNull() ?: return
        FirebaseAnalytics.getInstance(app.applicationContext).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
            android.os.Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName) })
    }
}
