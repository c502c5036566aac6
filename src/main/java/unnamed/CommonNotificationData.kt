package unnamed

import android.app.PendingIntent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/**
 * groupId and thumbnail may be null; actions (the push's action buttons) may be empty; every other field is required.
 */
internal data class CommonNotificationData(
    val channelId: String,
    val channelName: String,
    val pushId: String,
    val groupId: String?,
    val title: String,
    val contents: String,
    val thumbnail: Bitmap?,
    val pendingIntent: PendingIntent,
    val actions: List<NotificationCompat.Action> = emptyList(),
)
