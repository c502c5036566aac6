package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets the app post notifications (areNotificationsEnabled). */
class NotificationPermissionChecker(context: Context) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
