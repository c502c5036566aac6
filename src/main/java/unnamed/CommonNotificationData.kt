package unnamed

import android.app.PendingIntent
import android.graphics.Bitmap

/**
 * groupId and thumbnail may be null; every other field is required.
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
)
