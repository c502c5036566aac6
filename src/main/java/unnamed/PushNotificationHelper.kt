/*
 * Turns incoming push data into a system notification. showPushNotification first posts a
 * chat-list event. It then builds the tap PendingIntent to SplashActivity with buildPendingIntent,
 * loads a thumbnail bitmap through Glide and builds the action buttons with buildActions. It hands
 * all of these to NotificationHelper in a CommonNotificationData. createNotificationChannel runs
 * on its own from a MainActivity and registers a high-importance channel on API 26 and up; the
 * object keeps no state between calls.
 */
package unnamed

import android.app.ActivityOptions
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.DorvaLia.R
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.core.app.NotificationCompat
import com.norlanor.firebase.push.ActionReceiver
import com.norlanor.firebase.service.FcmService
import com.norlanor.presenter.chat_list.ChatListEvents
import com.norlanor.presenter.main.MainActivity
import com.norlanor.presenter.splash.SplashActivity
import java.util.Date

object PushNotificationHelper {
    /**
     * Create channel if necessary (Android O and up)
     */
    fun createNotificationChannel(activity: MainActivity) {
        // SDK version 26 is Android "Oreo", the minimum required to use Notification Channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id is the package name plus a fixed suffix, so each app package gets its own
            // channel id.
            val channelId = activity.packageName + "-\uc77c\ubc18 \ucc44\ub110"
            val channelName = "\uc77c\ubc18 \ucc44\ub110"
            val channelDescription = "App notification channel"
            val channelImportance = NotificationManager.IMPORTANCE_HIGH
            val channelEnableVibrate = true
            val notificationChannel =
                NotificationChannel(channelId, channelName, channelImportance)
            notificationChannel.description = channelDescription
            // The value named for vibration is passed to setShowBadge, so it turns on the launcher
            // badge for this channel.
            notificationChannel.setShowBadge(channelEnableVibrate)

            // Adds NotificationChannel to system. Attempting to create an
            // existing notification channel with its original values performs
            // no operation, so it's safe to perform the below sequence.
            val notificationManager = activity.getSystemService(NotificationManager::class.java)
            // getSystemService can return null, and the safe call then skips registration without
            // failing.
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * 푸시 데이터로 SplashActivity를 여는 PendingIntent를 만듭니다.
     *
     * @param service 서비스
     * @param pushData 푸시 데이터
     */
    internal fun buildPendingIntent(
        service: FcmService,
        pushData: PushData
    ): PendingIntent {
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP brings an
        // existing SplashActivity instance to the top instead of stacking another.
        val intent = Intent(service, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Only the 1vs1 chat and mutual-interest types add command and otherUserIdx; a null or
            // any other type adds neither here.
            pushData.pushType?.let { pushType ->
                when (pushType) {
                    PushType.PUSH_TYPE_1VS1_CHAT,  // 1vs1 채팅 푸시
                    PushType.PUSH_TYPE_INTERESTED_EACH -> {// 서로 찜 푸시
                        putExtra("command", pushType.command)
                        putExtra("otherUserIdx", pushData.fromUserIdx)
                    }

                    else -> {}
                }
            }

            // 푸시 정보.
            putExtra("pushId", pushData.pushId)
            KotlinLittles.putNonEmptyExtra(this, "pushGroupId", pushData.groupId)
            KotlinLittles.putNonEmptyExtra(this, "pushIdentifier", pushData.pushIdentifier)
            KotlinLittles.putNonEmptyExtra(this, "pushText", pushData.contents)
            KotlinLittles.putNonEmptyExtra(this, "url", pushData.url)
            KotlinLittles.putNonEmptyExtra(this, "dorvaliaCommand", pushData.dorvaliaCommand)
            // withoutPopup is added only when the push carries a value; otherwise the extra is
            // absent.
            pushData.withoutPopup?.let { putExtra("withoutPopup", it) }
            KotlinLittles.putNonEmptyExtra(this, "eventLog", pushData.eventLog)

            // 수신 시간
            putExtra("receiveTime", Date().time)
            // A tab such as "3/1" puts 3 under "command", replacing any command set above for the
            // same key. A non-numeric first segment, including an empty tab, throws
            // NumberFormatException, which is recorded while the earlier command stays.
            try {
                println("TAG: pushData.tab : ${pushData.tab}")
                val mainTabArray = pushData.tab?.split("/")?.toTypedArray()
                if (mainTabArray != null) {
                    putExtra("command", mainTabArray[0].toInt())
                    println("TAG: mainTabArray[0].toInt() : ${mainTabArray[0].toInt()}")
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        val option = ActivityOptions.makeBasic()
        // 백그라운드에서의 액티비티 시작 허용
        if (Build.VERSION.SDK_INT == 34) {
            option.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }
        if (Build.VERSION.SDK_INT >= 35) {
            option.setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }
        // The request code is the low 32 bits of the current time in milliseconds, so calls in
        // different milliseconds create separate PendingIntents instead of matching an earlier
        // one.
        return PendingIntent.getActivity(
            service,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE,
            option.toBundle()
        )
    }

    /**
     * The push's action buttons, each sending ActionReceiver the push's notification id (pushSeq, the
     * id it is shown under), the push and action identifiers and the action's api.
     */
    internal fun buildActions(service: FcmService, pushData: PushData): List<NotificationCompat.Action> =
        pushData.actionButtons.mapIndexed { index, button ->
            val intent = Intent(service, ActionReceiver::class.java)
                .putExtra("push_id", pushData.pushSeq)
                .putExtra("pushIdentifier", pushData.pushIdentifier)
                .putExtra("actionIdentifier", button.identifier)
                .putExtra("api", button.api)
            // The request code is pushSeq*10+index, for example pushSeq 7 with button 2 gives 72,
            // which keeps codes distinct for up to ten buttons per push; FLAG_UPDATE_CURRENT
            // replaces the extras of an existing matching PendingIntent.
            val pendingIntent = PendingIntent.getBroadcast(
                service, pushData.pushSeq * 10 + index, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Icon 0 means the action button has no icon.
            NotificationCompat.Action(0, button.title, pendingIntent)
        }

    /**
     * 푸시 알림을 표시.
     * 푸시 데이터로 [CommonNotificationData] 객체를 구성한 다음 [NotificationHelper]에 제공합니다.
     *
     * @param service 서비스
     * @param pushData 푸시 데이터
     */
    internal fun showPushNotification(service: FcmService, pushData: PushData) {
        // The event is posted before any building, so it fires even if the notification later
        // fails; only pushIdentifier "1vs1chat_delay" counts as CHAT.
        ChatListEvents.subject.onNext(
            if (pushData.pushIdentifier == "1vs1chat_delay")
                ChatListEvents.Type.CHAT
            else
                ChatListEvents.Type.ETC
        )
        try {
            val intent = buildPendingIntent(service, pushData)
            // The order of preference is the push thumbnail, then the first couple thumbnail, then
            // the launcher icon resource id.
            val bitmap = pushData.thumbnail
                ?: pushData.coupleThumbnails?.firstOrNull()
                ?: R.mipmap.ic_launcher
            // submit().get() blocks the calling thread for up to 5000 ms; any load failure or
            // timeout becomes a null thumbnail, and the notification is still shown.
            val requestOptions = runCatching {
                Glide.with(service)
                    .asBitmap()
                    .timeout(1000 * 5)
                    .load(bitmap)
                    .submit()
                    .get()
            }.getOrNull()

            // Null contents become an empty string, and the numeric pushSeq is passed as a string
            // id.
            val commonNotificationData = CommonNotificationData(
                channelId = pushData.channelId,
                channelName = pushData.channelName,
                pushId = pushData.pushSeq.toString(),
                groupId = pushData.groupId,
                title = pushData.titleOrDefault,
                contents = pushData.contents ?: "",
                thumbnail = requestOptions,
                pendingIntent = intent,
                actions = buildActions(service, pushData)
            )
            NotificationHelper.showNotification(service, commonNotificationData)
        } catch (e: Exception) {
            // Any failure while building or showing is printed and reported to Crashlytics, and no
            // notification appears.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
