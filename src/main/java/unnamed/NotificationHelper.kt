/*
 * Posts a local notification. The public overload repacks NotificationData into
 * CommonNotificationData, and the internal one creates a high-importance channel, builds the
 * notification and posts it under the push id.
 */
package unnamed

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.DorvaLia.R

object NotificationHelper {

    /** Shows a local notification as pushes are shown; the caller's channel description is its push id. */
    @JvmStatic
    fun showNotification(context: Context, data: notification.NotificationData) = showNotification(context, CommonNotificationData(
        data.channelId, data.channelName, data.channelDescription, null, data.contentTitle, data.contentText, data.bitmap, data.intent))

    @JvmStatic
    internal fun showNotification(context: Context, r: CommonNotificationData){
        val channelId = r.channelId
        val channelitle = r.channelName

        // Channels exist only from Android O; creating one whose id already exists keeps the
        // importance the user or an earlier call set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, channelitle, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setShowBadge(true)
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager!!.createNotificationChannel(notificationChannel)
        }

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setLargeIcon(r.thumbnail)
            .setContentTitle(r.title)
            .setContentText(r.contents)

        val groupId = r.groupId
        if (groupId != null) {
            notificationBuilder.setGroup(groupId)
        }

        notificationBuilder.apply {
            // Priority applies only below Android O; from O on the channel importance governs.
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setContentIntent(r.pendingIntent)
            r.actions.forEach { addAction(it) }
            setAutoCancel(true)
        }

        val notificationManager = NotificationManagerCompat.from(context)

        // On Android 13 and up without the notification permission, nothing is posted and the
        // built notification is discarded without any error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED)) {
            return
        }
        // Posting again with the same id replaces the notification already shown under it rather
        // than adding another.
        notificationManager.notify(r.pushId.toInt(), notificationBuilder.build())
    }
}
