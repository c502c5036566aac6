package unnamed

import android.os.Bundle

object FirebaseEventLogger : AnalyticsEventLogger {
    /**
     * Despite its name, this logs a screen view, not an event.
     */
    override fun logEventWithParams(bundle: Bundle, screen: String) {
        AnalyticsLogger.logScreenView(bundle, screen)
    }

    override fun logEvent(event: String, params: Bundle) {
        AnalyticsLogger.logEventAsync(event, params)
    }
}
