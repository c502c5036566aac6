package unnamed

import android.app.Activity
import com.facebook.CallbackManager

/** The activity-scoped helper of ActivityComponent binding id 7, made per activity. */
class AnalyticsHelper(val activity: Activity) {
    /** The Facebook login's callback manager; the activity hands it every activity result. */
    val oAuth: CallbackManager = CallbackManager.Factory.create()
}
