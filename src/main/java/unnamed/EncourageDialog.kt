package unnamed

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.DorvaLia.R

/**
 * After an interest went out with notifications off: the sent message and the way to the app's
 * notification settings, so that the answer is not missed.
 */
class EncourageDialog(private val activity: Activity, private val store: AppStateStore) {

    fun interface Factory {
        fun create(activity: Activity): EncourageDialog
    }

    fun show(message: String?) {
        store.countEncourageShown()
        AlertDialog.Builder(activity)
            .setTitle(R.string.profile_encourage_notification_title)
            .setMessage(message)
            .setPositiveButton(R.string.profile_encourage_notification_on) { _, _ ->
                // The app's notification settings: the package under both the old and the platform's keys.
                activity.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra("app_package", activity.packageName)
                        .putExtra("app_uid", activity.applicationInfo.uid)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                )
            }
            .setNegativeButton(R.string.confirm, null)
            .show()
    }
}
