/*
 * Sends analytics calls to AnalyticsLogger: parameterised screen views go to logScreenView, and
 * named events go to logEventAsync.
 */
package unnamed

import android.os.Bundle

object FirebaseEventLogger : AnalyticsEventLogger {
    override fun logEventWithParams(params: Bundle, screenName: String) {
        AnalyticsLogger.logScreenView(params, screenName)
    }

    override fun logEvent(eventName: String, bundle: Bundle) {
        AnalyticsLogger.logEventAsync(eventName, bundle)
    }
}
