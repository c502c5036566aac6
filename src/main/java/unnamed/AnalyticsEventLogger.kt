package unnamed

import android.os.Bundle

interface AnalyticsEventLogger {

    fun logEvent(eventName: String, bundle: Bundle)

    /**
     * Takes params before screenName, the reverse of logEvent's order.
     */
    fun logEventWithParams(params: Bundle, screenName: String)

    companion object {
        @JvmStatic
        fun AnalyticsEventLogger.logEvent(
            eventName: String
        ) = this.logEvent(eventName, Bundle())
    }

}
