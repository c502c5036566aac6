package unnamed

import android.app.Activity

/** The activity-scoped helper of ActivityComponent binding id 7, made per activity. */
class AnalyticsHelper(val activity: Activity)
