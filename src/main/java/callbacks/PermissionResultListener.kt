package callbacks

import android.content.Intent
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity
import results.IntentCallback
import unnamed.PermissionHelper

/** The selfie lab's photo permissions answer: once granted, [callback]'s intent is started for [requestCode]. */
class PermissionResultListener(
    private val activity: SelfieLabProfileActivity,
    private val callback: IntentCallback<Intent>,
    private val requestCode: Int,
    val kind: Int,
) : PermissionHelper.Listener {
    override fun onResult(granted: Boolean) {
        if (granted) {
            activity.startActivityForResult(callback.create(), requestCode)
        }
    }
}
