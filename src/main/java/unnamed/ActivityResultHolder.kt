package unnamed

import android.app.Activity
import com.facebook.CallbackManager

/** Holds my profile screen's Facebook callback manager, which sees the screen's activity results (the Facebook verification). */
class ActivityResultHolder(val activity: Activity) {
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
}
