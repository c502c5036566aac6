/*
 * Logs the inbox screen name to analytics and does nothing else.
 */
package com.norlanor.presenter.together.storage

import unnamed.AnalyticsTracker

internal suspend fun inboxTrackingAction() {
    AnalyticsTracker.logScreenName("together_inbox")
}
