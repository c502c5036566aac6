/*
 * Receives FCM messages and tokens. Each message's data map is turned into PushData, which drives
 * an analytics event, badge handling, in-app reactions and finally a displayed notification.
 * handlePushType reacts only when appState count is above zero: a choice-type push shows a popup
 * below the action bar on the current activity, and a 1:1 chat push posts to RxBus. Any failure in
 * message handling is recorded to Crashlytics, not rethrown.
 */
package com.DorvaLia.firebase.service

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import com.DorvaLia.R
import com.DorvaLia.helpers.DimenUtil
import com.DorvaLia.helpers.EventCallable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norlanor.Global
import h6.LogTagHolder
import h6.RxBus
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import unnamed.PushData
import n5.TokenRegistry
import o8.ChoicePopup
import p5.PushDisplayer
import p7.PushType
import r5.AnalyticsTracker
import unnamed.ErrorConsumer

class FcmService : FirebaseMessagingService() {
    val gson: Gson = GsonBuilder().create()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        try {
            // The data map is serialized to JSON and parsed back so Gson can bind its string keys
            // to PushData fields.
            val pushData = gson.fromJson(gson.toJson(remoteMessage.data), PushData::class.java)

            // The event is sent only for pushes with an identifier and a message, so message_exist
            // is always "true" when recorded.
            if (pushData.identifier.isNotEmpty()
                && !pushData.message.isNullOrEmpty()) {
                val eventParams = HashMap<String, String>()

                eventParams["identifier"] = pushData.identifier
                eventParams["message_exist"] = (!pushData.message.isNullOrEmpty()).toString()

                val bundle = Bundle()
                for ((key, value) in eventParams) {
                    bundle.putString(key, value)
                }

                // The event is built on the io scheduler; errors go to ErrorConsumer.
                Single.fromCallable(EventCallable("push_data_received", bundle))
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onError = ErrorConsumer)
                    .addTo(CompositeDisposable())
            }

            // The badge count is set first, but when appState count is above zero it is cleared
            // right after.
            pushData.badgeCount?.let { AnalyticsTracker.setBadgeCount(it.toInt()) }
            if (Global.instance.appState.value.count > 0)
                AnalyticsTracker.clearBadge()

            // Pushes without a message stop here, after badge handling, so they neither show nor
            // reach handlePushType.
            if (pushData.message.isNullOrEmpty()) return

            // In-app handling runs before the notification is shown, and both run for the same
            // push.
            handlePushType(pushData)

            PushDisplayer.show(this, pushData)
        }
        catch (e: Exception) {
            e.printStackTrace()

            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Each refreshed token is passed on to TokenRegistry.
        TokenRegistry.register(token)
    }

    companion object {
        /**
         * Static so it can be called without a service instance.
         */
        @JvmStatic
        fun handlePushType(pushData: PushData) {
            // Returns at once unless appState count is above zero, so both the popup and the bus
            // post need that count.
            if (Global.instance.appState.value.count <= 0) return
            if (pushData.pushType == PushType.PUSH_TYPE_CHOICE) {
                val tagHolder = LogTagHolder.instance
                val activity = Global.instance.appState.value.activity
                pushData.message?.let {
                    try {
                        if (it.isNotEmpty() && activity != null && !activity.isDestroyed) {
                            val dimenUtil = DimenUtil.DensityConverter.instance
                            // The action bar height is resolved once and cached
                            if (dimenUtil.actionBarSize < 0) {
                                val ta = Global.instance.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
                                dimenUtil.actionBarSize = ta.getDimension(0, 0f).toInt()
                                ta.recycle()
                            }
                            // Popup offset is the action bar height plus dpToPx(60). For example,
                            // a 168 px bar plus 180 px gives 348 px.
                            val searchText_height = dimenUtil.actionBarSize + dimenUtil.dpToPx(60)

                            val popup = ChoicePopup(activity, R.layout.popup_choice_in_app_notification, Gravity.TOP, searchText_height)
                            // The message is rendered as HTML, so its tags become styled text.
                            val spaned = Html.fromHtml(it)

                            popup.contentView?.let { view ->
                                val textView = view.findViewById<TextView>(R.id.popup_choice_in_app_notification_text)
                                textView.text = spaned
                            }
                            // The popup is shown 500 ms later on the main looper; this delayed
                            // show happens outside the surrounding try.
                            android.os.Handler(Looper.getMainLooper()).postDelayed({
                                popup.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
                            }, 500)
                        }
                    } catch (e: Exception) {
                        // Popup failures are only logged, so the chat check below still runs.
                        Log.e(tagHolder.tag, e.toString(), e)
                    }
                }
            }

            // Checked separately from the choice type, after it.
            if (pushData.pushType == PushType.PUSH_TYPE_1VS1_CHAT) {
                RxBus.instance.post(true)
            }
        }
    }
}
