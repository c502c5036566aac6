package common

import android.app.NotificationManager
import android.content.Context
import unnamed.NotificationPermissionChecker

/** Whether the user lets the app post notifications, and with [channelId] given, on that channel too. */
object NotificationPermissions {
    @JvmStatic
    fun isEnabled(context: Context, channelId: String?): Boolean {
        val manager = NotificationPermissionChecker(context).notificationManager
        if (!manager.areNotificationsEnabled()) return false
        val channel = channelId?.let { manager.getNotificationChannel(it) } ?: return true
        return channel.importance != NotificationManager.IMPORTANCE_NONE
    }
}
