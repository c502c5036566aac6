package unnamed

import android.app.Activity

/** The activity-scoped helper (ActivityComponent binding id 2), made per activity. */
class ActivityHelper(val activity: Activity)
