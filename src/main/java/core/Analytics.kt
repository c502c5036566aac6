package core

import unnamed.AnalyticsTracker

/** The ideal-type screen's engagement events (Firebase Analytics through AnalyticsTracker). */
class Analytics private constructor() {
    /** The user acted on the list (bought more cards). */
    fun trackInteractions() = AnalyticsTracker.logEvent("interactions")

    /** New cards came into the list. */
    fun trackImpressions() = AnalyticsTracker.logEvent("impressions")

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}
