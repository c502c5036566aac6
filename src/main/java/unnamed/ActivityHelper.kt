package unnamed

import android.app.Activity

/** The activity-scoped helper (ActivityComponent binding id 2), made per activity. */
class ActivityHelper(val activity: Activity) {
    /** Missing candy: the server's words in the candy-lack dialog, which leads to the store. */
    fun handle(response: CandyNotEnoughResponse) = response.show(activity)
}
