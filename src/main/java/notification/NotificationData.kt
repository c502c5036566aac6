package notification

import android.app.PendingIntent
import android.graphics.Bitmap

/** A local notification (a reminder alarm's): its channel, texts, picture and what a tap opens. */
data class NotificationData(
    val channelId: String,
    val channelName: String,
    val channelDescription: String,
    val longContentText: String?,
    val contentTitle: String,
    val contentText: String,
    val bitmap: Bitmap?,
    val intent: PendingIntent,
)
