package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/** Injects the settings menu once its context is available. */
class SettingContextListener(private val activity: SettingBaseActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.inject()
    }
}
