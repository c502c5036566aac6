package v4

import android.content.DialogInterface
import android.content.Intent
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity

/**
 * A dialog's allowing button; [kind] 3: the ideal-type screen's push prompt, which opens the app's notification
 * settings (the result comes back under request code 113).
 */
class AllowClickListener(private val activity: MyIdealTypeActivity, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Both events are tracked before the settings screen opens.
        MyIdealTypeActivity.sendPushMarkerEvent("dialog_click")
        MyIdealTypeActivity.sendPushMarkerEvent("settings")
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        // Older releases read the package and uid extras, newer ones APP_PACKAGE.
        intent.putExtra("app_package", activity.packageName)
        intent.putExtra("app_uid", activity.applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        activity.startActivityForResult(intent, 113)
    }
}
