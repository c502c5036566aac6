/*
 * Receives FCM data messages and turns each payload into PushData. It logs an analytics event,
 * updates the app badge and, when the payload has contents, applies foreground actions and shows a
 * notification. Any exception in that path is printed and sent to Crashlytics rather than
 * rethrown. New tokens go to the injected registrar.
 */
package com.norlanor.firebase.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import com.norlanor.Global
import com.norlanor.manager.PopupManager

import javax.inject.Inject

import unnamed.AnalyticsLogger
import unnamed.AppBadgeManager
import unnamed.AppStates
import unnamed.BaseFcmService
import unnamed.PushData
import unnamed.PushNotificationHelper
import unnamed.PushTokenRegistrar

internal class FcmService : BaseFcmService() {

  @Inject
  lateinit var fcmTokenManager: PushTokenRegistrar

  private val gson = GsonBuilder().create()

  override fun onMessageReceived(message: RemoteMessage) {
    super.onMessageReceived(message)
    try {
      // The String map is serialized to JSON and parsed back, so the payload keys map onto
      // PushData fields by name.
      val pushData = gson.fromJson(gson.toJson(message.data), PushData::class.java)

      if (pushData.pushIdentifier.isNotEmpty() && !pushData.contents.isNullOrEmpty()) {
        val data = AnalyticsLogger.BundleBuilder()
            .run {
              put("identifier", pushData.pushIdentifier)
              // This is always "true" here, because the enclosing check already requires non-empty
              // contents.
              put("message_exist", (!pushData.contents.isNullOrEmpty()).toString())
              build()
        }
        AnalyticsLogger.logEventAsync("push_data_received", data)
      }

      pushData.badge?.let {
            // If this conversion throws, the catch below ends handling, so no notification is
            // shown for that message.
            AppBadgeManager.updateBadgeCount(it.toInt())
      }

      val foreground = Global.instance.activityCallbacks.value.foreground
      // A positive foreground count means the app has a visible activity, so the badge settings
      // are refreshed.
      if (foreground > 0) {
            AppBadgeManager.refreshSettings()
      }

      // A message without contents only updates the badge and does nothing more.
      if (pushData.contents.isNullOrEmpty()) {
        return
      }

      applyPushActions(pushData)

      PushNotificationHelper.showPushNotification(this, pushData)
    } catch (e: Exception) {
      e.printStackTrace()
      FirebaseCrashlytics.getInstance().recordException(e)
    }
  }

  override fun onNewToken(token: String) {
    super.onNewToken(token)
    fcmTokenManager.registerToken(token)
  }

  companion object {

    @JvmStatic
    fun applyPushActions(pushData: PushData) {
      // Both actions run only while the app is in the foreground; in the background this method
      // does nothing.
      val onForeground = Global.instance.activityCallbacks.value.foreground > 0
      if (onForeground) {
        if (pushData.isChoice) {
          PopupManager.getInstance().showInAppNotification(
              Global.instance.activityCallbacks.value.composite.get(), pushData.contents
          )
        }
        if (pushData.isOneToOneChat) {
              AppStates.getAppState().setValue(true)
        }
      }
    }
  }
}
