package unnamed

/** The name MainActivity and ProfileStatusView know the activity's AnalyticsHelper by (ActivityComponent binding id 7). */
typealias FacebookTalkOAuthManager = AnalyticsHelper
