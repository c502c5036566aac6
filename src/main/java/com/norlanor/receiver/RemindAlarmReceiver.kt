/*
 * Handles reminder alarm broadcasts only when the "is_show_reminder_push" preference is true. A
 * boot broadcast re-registers both alarms and stops. Other broadcasts can re-arm the interval
 * alarm, then build a notification that opens the splash screen. When a notification is posted, a
 * shared wake lock is briefly acquired and background work starts on the io scheduler: an exposure
 * analytics event if an identifier came with the alarm, and a push-confirm request carrying the
 * advertising ID.
 */
package com.norlanor.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.DorvaLia.R
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.norlanor.Global
import com.norlanor.presenter.splash.SplashActivity

import rx.RxUtils

import io.reactivex.rxkotlin.subscribeBy

import unnamed.WakeLockHolder

import notification.NotificationData
import unnamed.NotificationHelper

import unnamed.AlarmScheduler

import unnamed.GsonProvider

import api.PushApi

import unnamed.PreferenceStore as KeyValueStore

import logging.ErrorHandlers
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import unnamed.AnalyticsLogger
import unnamed.DisposableTextUtils
import javax.inject.Inject
import unnamed.ActionRepository
import unnamed.PreferenceManager
import unnamed.RemindAlarmReceiverBase

/**
 * 리마인드 알람을 위한 BroadcastReceiver
 */
class RemindAlarmReceiver : RemindAlarmReceiverBase() {
    @Inject lateinit var preferenceManager: PreferenceManager

    @Inject lateinit var pushLogRepository: ActionRepository

    override fun onReceive(context: Context, intent: Intent) {
        // This runs before the injected preferenceManager is read, and a lateinit field that is
        // still unset by then throws on access.
        super.onReceive(context, intent)
        val preferences = preferenceManager.getPreferences()
        // A missing preference counts as false, so reminders stay silent until the setting is
        // stored as true.
        if (preferences.getBoolean("is_show_reminder_push", false).not()) return

        if (!TextUtils.isEmpty(intent.action)
            && intent.action == Intent.ACTION_BOOT_COMPLETED
        ) {
            // On boot this branch registers both named alarms and returns without posting any
            // notification.
            AlarmScheduler.registerAlarms(
                context,
                "interval_alarm",
                "countdown_alarm"
            )
            return
        }
        // 여기서 반복 요청
        if (intent.getBooleanExtra(
                "notification_alarm_repeat_for_interval",
                false
            )
        ) {
            // Only the interval alarm is re-armed here, and execution continues, so this same
            // broadcast still posts its notification.
            AlarmScheduler.registerAlarms(
                context,
                "interval_alarm"
            )
        }

        // The fallback 9999 is used when the extra is absent; this value is also the PendingIntent
        // request code and the channel description.
        val pushId: Int =
            intent.getIntExtra("notification_alarm_push_id", 9999)
        // A missing message or identifier becomes an empty string, and an empty message later
        // skips the notification entirely.
        val message = intent.getStringExtra("notification_alarm_message") ?: ""
        val identifier = intent.getStringExtra("notification_alarm_identifier") ?: ""
        val bitmap =
            BitmapFactory.decodeResource(context.resources, R.drawable.reminder_large_icon)

        // This shadows the broadcast intent, so from here on "intent" means the splash-screen
        // launch intent.
        val intent = Intent(context, SplashActivity::class.java).apply {
            putExtra("pushText", message)
            putExtra("reminderPushIdentifier", identifier)
        }
        // The pushId request code keeps PendingIntents with different IDs apart, while
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same ID.
        val pendingIntent = PendingIntent.getActivity(
            context,
            pushId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // No later step runs when the message is empty or the icon fails to decode, and that
        // includes the push-confirm request.
        if (message.isNotEmpty() && bitmap != null) {
            val notificationData = NotificationData(
                channelId = "normal",
                channelName = context.getString(R.string.push_notification_channel_name_default),
                channelDescription = pushId.toString(),
                longContentText = null,
                contentTitle = context.getString(R.string.app_name_notification),
                contentText = message,
                bitmap = bitmap,
                intent = pendingIntent
            )
            NotificationHelper.showNotification(context, notificationData)
            Log.w("PushWakeLock", "Acquiring cpu wake lock")
            Log.w("PushWakeLock", "wake sCpuWakeLock = " + WakeLockHolder.wakeLock)
            // With no lock in the holder, the ?. call skips acquiring; otherwise the lock is taken
            // with a 2000 ms timeout.
            WakeLockHolder.wakeLock?.acquire(2000L)
            // 알림 노출
            if (identifier.isNotEmpty() && message.isNotEmpty()) {
                val params = hashMapOf(
                    "identifier" to identifier,
                    "message_exist" to message
                )
                // The parameters are copied into a Bundle as strings for
                // AnalyticsLogger.logAnalyticsEvent.
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                // 이벤트 로깅
                DisposableTextUtils.addToNewComposite(
                    Completable.fromCallable { AnalyticsLogger.logAnalyticsEvent(bundle, "local_notification_exposed") }.subscribeOn(Schedulers.io()).subscribeBy(onError = ErrorHandlers.ErrorConsumer)
                )
            }
            // OS push 받았을때 푸시 확인 이벤트 전송
            val gson: Gson = GsonProvider.gson
            val pushApi = GsonProvider.retrofit.create(PushApi::class.java) as PushApi
            // The advertising ID lookup is a blocking call, so it runs inside fromCallable on the
            // io scheduler and not on the broadcast thread.
            DisposableTextUtils.addToNewComposite(
                Completable.fromCallable {
                    var advertisingId = ""
                    // If the lookup fails, the exception is recorded and the confirm request still
                    // goes out with an empty advertising ID.
                    try {
                        val id = AdvertisingIdClient.getAdvertisingIdInfo(Global.instance).id
                        if (id != null) {
                            advertisingId = id
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    // The confirm request is started as its own subscription inside the callable,
                    // and the identifier sent with it may be empty.
                    RxUtils.applySchedulers(pushApi.sendPushConfirm(identifier, advertisingId)).subscribe()
                }.subscribeOn(Schedulers.io()).subscribeBy(onError = ErrorHandlers.ErrorConsumer)
            )
        }
    }

}
