/*
 * Runs the launch screen: onCreate inflates the layout, logs startup analytics, handles push and
 * reminder extras from the launching intent, and requests app settings from the init endpoint. The
 * settings reply either shows an update dialog or applies the phone-verification setting and fades
 * in a randomly chosen splash message. The helpers build the next intent (lock screen, main screen
 * or login), post a purchase receipt for validation and check existing purchases. checkPurchases
 * keeps its subscription in disposables, which onDestroy disposes, and the overridden
 * startActivity(Intent) may silently drop a start request.
 */
package com.DorvaLia.ui

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.webkit.WebView
import com.DorvaLia.DeviceInfo
import com.DorvaLia.Global
import com.DorvaLia.R
import com.DorvaLia.alarm.AdsManager
import com.DorvaLia.alarm.reminder.ReminderManager
import com.DorvaLia.api.models.mobiles.VerifyPayload
import com.DorvaLia.api.models.settings.AppSettings
import com.DorvaLia.api.models.settings.AppVersion
import com.DorvaLia.billing.ReceiptData
import com.DorvaLia.common.AnimationEndListener
import com.DorvaLia.common.BaseActivity2
import com.DorvaLia.common.CancelUpdateListener
import com.DorvaLia.common.PurchaseErrorHandler
import com.DorvaLia.common.PurchaseMapper
import com.DorvaLia.common.PurchaseSuccessHandler
import com.DorvaLia.common.ReceiptCallback
import com.DorvaLia.common.SkipToMainAction
import com.DorvaLia.common.UpdateClickListener
import com.DorvaLia.databinding.ActivitySplashBinding
import com.DorvaLia.link.DynamicLinkListener
import com.DorvaLia.login.ui.LoginHomeActivity
import com.DorvaLia.main.ui.MainActivity
import com.DorvaLia.manager.PurchaseManager
import com.DorvaLia.manager.PurchaseQuery
import com.DorvaLia.manager.badge.TabBadgeRepository
import com.DorvaLia.manager.deeplink.DeepLinkType
import com.DorvaLia.network.Api
import com.DorvaLia.network.ApiResponseListener
import com.DorvaLia.network.RequestBuilder
import com.DorvaLia.network.service.ApiRegistry
import com.DorvaLia.network.service.ApiSession
import com.DorvaLia.network.service.PushManager
import com.DorvaLia.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.util.Random
import io.reactivex.disposables.CompositeDisposable
import okhttp3.Request
import okhttp3.RequestBody
import com.android.billingclient.api.Purchase

class SplashActivity : BaseActivity2() {

    /**
     * Holds the purchase-check subscription added by checkPurchases, so that onDestroy can dispose
     * it together with anything else added here.
     */
    val disposables = CompositeDisposable()
    /**
     * Assigned as the first step of onCreate and read later by showSplashMessage to set and
     * animate the splash texts.
     */
    lateinit var binding: ActivitySplashBinding

    override fun onCreate(b_3: Bundle?) {
        super.onCreate(b_3)
        // Records whether the settings request was already issued, so the catch block below issues
        // it only when an earlier step threw first.
        var settingsRequested = false
        try {
            binding = ActivitySplashBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setStatusBarColor(R.color.black_twenty)

            initAnalytics()
            parseIntentExtras()
            // The settings reply drives what the screen shows next, so this request has to be sent
            // even when later steps fail.
            fetchAppSettings()
            settingsRequested = true

            val intent = intent
            io.branch.referral.Branch.InitSessionBuilder(this, null).apply {
                a = DeepLinkType.DEFAULT
                b = intent.data
            }.a()
        } catch (e: Exception) {
            // If fetchAppSettings itself threw, it is called once more here; once the flag is set,
            // a later failure does not send a second request.
            if (!settingsRequested) {
                fetchAppSettings()
            }
            FirebaseCrashlytics.getInstance().log("splash onCreate error")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onDestroy() {
        // Disposing before super ends the purchase chain while the activity is still being torn
        // down, so its handlers stop receiving results.
        disposables.dispose()
        super.onDestroy()
    }

    override fun startActivity(intent: Intent) {
        // URL_PARAMS가 있거나 앱이 활성 상태일 때만 화면을 전환함
        val isParamExist =
            intent.extras != null && !intent.extras!!.getString("URL_PARAMS").isNullOrEmpty()
        // A start request with no URL_PARAMS value is ignored when Global reports no active
        // activities. createLoginIntent sets URL_PARAMS to "firstPass", so the login start always
        // passes this check.
        if (isParamExist || Global.instance.hasActiveActivities()) {
            super.startActivity(intent)
            overridePendingTransition(R.anim.alpha_show_animation, R.anim.stable)
        }
    }

    fun fetchAppSettings() {
        val apiMetadata = ApiSession.metadata()

        val splashJson = RequestBuilder.getInstance()
                .newRequest(apiMetadata.urlBuilder.path("init").build(false))
                .get()
                .build()
        RequestBuilder.getInstance().execute(splashJson, object : ApiResponseListener {

            val currentVersion = Api.Metadata.APP_VERSION().toDouble()

            override fun onError(requestId: Int, error: Exception) {
                // A failed settings request still shows the splash message, so the screen moves on
                // without version or phone-verification handling.
                showSplashMessage(this@SplashActivity)
            }

            override fun onSuccess(requestId: Int, model: Any?) {
                // Captured here because inside the apply block below, this refers to the dialog
                // builder, not to this listener.
                val listener = this
                // The reply is cast without a null check, so a null model throws here.
                val appSettings = model as AppSettings
                val version = appSettings.data?.appVersion

                // 최신 앱 버전 저장
                TabBadgeRepository.latestAppVersion = version

                // With a null version, the else branch runs: applyPhoneVerification returns at
                // once and only the splash message is shown.
                if (version != null && version.hasUpdatePopup(currentVersion)) {
                    // The dialog cannot be dismissed by back or outside taps, so the user has to
                    // press one of its buttons.
                    AlertDialog.Builder(this@SplashActivity)
                            .setMessage(version.message)
                            .setCancelable(false)
                            .setPositiveButton(
                                    getString(R.string.update),
                                    UpdateClickListener(this, version)
                            )
                            .apply {
                                // The cancel button is added only for a soft update; otherwise
                                // update is the only choice.
                                if (version.hasSoftUpdatePopup(currentVersion)) {
                                    setNegativeButton(getString(R.string.Cancel), CancelUpdateListener(listener))
                                }
                            }
                            .show()
                } else {
                    applyPhoneVerification(this@SplashActivity, version)
                    showSplashMessage(this@SplashActivity)
                }
            }
        }, AppSettings::class.java)
    }

    fun parseIntentExtras() {
        try {
            // 로컬 푸시 처리
            val pushId = intent.getIntExtra("pushId", -1)
            // Missing extras fall back to -1 and an empty group, and cancelNotification treats -1
            // as no notification to cancel.
            val pushGroupId = intent.getStringExtra("pushGroupId") ?: ""
            cancelNotification(pushId, pushGroupId)

            // 서버 푸시 처리
            val pushApi = intent.getStringExtra("api")
            // The URL from the push is requested with no listener, so its response is not handled
            // here.
            if (!pushApi.isNullOrEmpty()) {
                val apiRequest = RequestBuilder.getInstance().newRequestForUrl(pushApi, true).get().build()
                RequestBuilder.getInstance().execute(apiRequest, null, null)
            }
            val pushText = intent.getStringExtra("pushText")
            val pushActionIdentifier = intent.getStringExtra("pushActionIdentifier")

            // 푸쉬 메시지 처리
            val pushIdentifier = intent.getStringExtra("pushIdentifier")
            if (!pushIdentifier.isNullOrEmpty()) {
                PushManager.getInstance().sendPushClick(pushIdentifier, pushActionIdentifier)

                val params = HashMap<String, String>()
                params["identifier"] = pushIdentifier
                // Stored as the string "true" or "false", depending on whether a pushText extra is
                // present and non-empty.
                params["message_exist"] = "" + !TextUtils.isEmpty(pushText)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(Global.instance)
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                firebaseAnalytics.logEvent("push_notification_clicked", bundle)
            }
            // 로컬 푸쉬 메시지 처리
            val reminderIdentifier = intent.getStringExtra("reminderPushIdentifier")
            // Reminder clicks are reported apart from server pushes, under their own analytics
            // event name, but with the same two parameters.
            if (!reminderIdentifier.isNullOrEmpty()) {
                PushManager.getInstance().sendReminderClick(reminderIdentifier)

                val params = HashMap<String, String>()
                params["identifier"] = reminderIdentifier
                params["message_exist"] = "" + !TextUtils.isEmpty(pushText)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(Global.instance)
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                firebaseAnalytics.logEvent("local_notification_clicked", bundle)
            }
        } catch (e: Exception) {
            // An exception in any step skips every later extra in this method, but onCreate goes
            // on.
            FirebaseCrashlytics.getInstance().log("splash parseIntentExtraValue error")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun initAnalytics() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Creating and then destroying a WebView is done only on Android N or later, and a
                // failure is recorded without stopping startup.
                WebView(this).destroy()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // Without a network only a toast is shown; the settings request in onCreate is still sent.
        if (!AppUtils.isNetworkConnected(this)) {
            this.toast(getString(R.string.Not_connect_to_network_Please_retry_after_connecting_to_3g_or_wifi))
        }

        AdsManager.getInstance().refresh()

        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(DynamicLinkListener("invitedby"))

        com.google.ads.conversiontracking.AdWordsConversionReporter.reportWithConversionId(this,
                "YOUR_CONVERSION_ID",
                "YOUR_CONVERSION_LABEL",
                "1.00",
                false)

        val appOpenParams = HashMap<String, String>()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(Global.instance)
        val appOpenBundle = Bundle()
        // appOpenParams is empty, so app_open is logged with an empty bundle.
        for ((key, value) in appOpenParams) {
            appOpenBundle.putString(key, value)
        }
        firebaseAnalytics.logEvent("app_open", appOpenBundle)

        val preferences = Global.instance.injector().intCache
        // The invite event is logged only while the key is absent from the cache, so it fires once
        // until that key is cleared.
        if (!preferences.contains("IS_APP_FIRST_LAUNCHED")) {
            preferences.putBoolean("IS_APP_FIRST_LAUNCHED", true)

            val inviteParams = HashMap<String, String>()
            inviteParams["method"] = "app_installed"
            val inviteAnalytics = FirebaseAnalytics.getInstance(Global.instance)
            val inviteBundle = Bundle()
            for ((key, value) in inviteParams) {
                inviteBundle.putString(key, value)
            }
            inviteAnalytics.logEvent("invite", inviteBundle)
        }
    }

    fun cancelNotification(pushId: Int, pushGroupId: String) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // -1 is the fallback that parseIntentExtras uses when no pushId extra was passed.
        if (pushId != -1) {
            AppUtils.cancelById(notificationManager, pushId, pushGroupId, true)
        }

        // 최초 1회 실행
        val preferences = Global.instance.injector().intCache
        // The four named alarms are cancelled only the first time this key is missing; the key is
        // written before the cancel call.
        if (!preferences.contains("is_show_reminder_push")) {
            preferences.putBoolean("is_show_reminder_push", true)
            ReminderManager.cancelAlarms(
                    this,
                    "delayed_alarm_cancel_at_phone",
                    "delayed_alarm",
                    "interval_alarm",
                    "countdown_alarm"
            )
        }
    }

    // region helpers
    fun validateReceipt(activity: SplashActivity, payload: Purchase, logged: Boolean, receipt: ReceiptData) = with(activity) {
        // Inside with(activity), this is the activity argument, so ReceiptCallback is built with
        // the passed activity.
        val metadata = ApiRegistry.instance.metadata
        val token = DeviceInfo.getToken()
        val listener = ReceiptCallback(this, logged, receipt)
        // The map allows null values, so a missing token or developer payload is put into the body
        // as null.
        val params = HashMap<String, String?>().apply {
            put("os", "android")
            put("data", payload.originalJson)
            put("signature", payload.signature)
            put("payload", payload.developerPayload)
            put("token", token)
        }
        val body: RequestBody = RequestBuilder.getInstance().createBody(params)
        val request: Request = RequestBuilder.getInstance()
                .newPostRequest(metadata.urlBuilder.path("validate_receipt").build(false), body)
        // The reply is parsed as VerifyPayload and handed to ReceiptCallback along with the logged
        // flag and receipt.
        RequestBuilder.getInstance().execute(request, listener, VerifyPayload::class.java)
    }

    fun showSplashMessage(activity: SplashActivity) {
        // One animation instance is started on both text views. fillAfter keeps them at full alpha
        // once it ends.
        val fadeIn = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 500
            fillAfter = true // keeps the result after the animation

            // setAnimationEndListener
            setAnimationListener(AnimationEndListener(activity))
        }

        val messages = activity.resources.getStringArray(R.array.splash_message)
        // nextInt picks an index from 0 to size minus one; with an empty array nextInt(0) throws.
        val option: Int = Random().nextInt(messages.size)
        messages[option].also {
            activity.binding.splashMessage.text = it
            activity.binding.splashSubMessage.visibility = when (option) {
                // Only the message at index 4 shows the sub message; for example, a pick of 2
                // hides it.
                4 -> View.VISIBLE
                else -> View.GONE
            }
        }

        // Fade in both splash messages
        activity.binding.splashMessage.startAnimation(fadeIn)
        activity.binding.splashSubMessage.startAnimation(fadeIn)
    }

    fun createNextIntent(activity: SplashActivity): Intent = with(activity) {
        // With the lock enabled, the intent targets LockActivity with go_main_activity set; none
        // of the launch extras below are forwarded.
        val intent = if (lockManager.isLockEnabled()) Intent(lockManager.context, LockActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("go_main_activity", true)
        }
        else Intent(this, MainActivity::class.java).apply {
            val withoutPopup = activity.intent.getBooleanExtra("withoutPopup", false)
            val eventLog = activity.intent.getStringExtra("eventLog")
            val url = activity.intent.getStringExtra("url")
            // These values are copied from the intent that launched this activity, not from the
            // intent being built.
            val dorvaliaCommand = activity.intent.getStringExtra("dorvaliaCommand")
            val command = activity.intent.getIntExtra("command", -1)

            putExtra("withoutPopup", withoutPopup)
            putExtra("eventLog", eventLog)
            url?.apply { putExtra("url", this) }

            // A non-empty dorvaliaCommand takes priority; command and otherUserIdx are forwarded
            // only without it and when command is not -1.
            if (!dorvaliaCommand.isNullOrEmpty()) {
                putExtra("dorvaliaCommand", dorvaliaCommand)
            } else if (command != -1) {
                putExtra("command", activity.intent.getIntExtra("command", -1))
                putExtra("otherUserIdx", activity.intent.getStringExtra("otherUserIdx"))
            }
        }
        intent.apply {
            // CLEAR_TASK together with NEW_TASK clears the current task, including this screen, so
            // back does not return to the splash.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    fun createLoginIntent(activity: SplashActivity): Intent = with(activity) {
        Intent(activity, LoginHomeActivity::class.java).apply {
            // Setting URL_PARAMS makes the overridden startActivity always run this intent.
            putExtra("URL_PARAMS", "firstPass")
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
    // endregion

    companion object {

        // region helpers
        @JvmStatic
        fun checkPurchases(activity: SplashActivity) {
            val action = SkipToMainAction(activity)
            val token = DeviceInfo.getToken()
            // Without a device token, the purchase query is skipped and the action runs directly.
            if (token.isNullOrEmpty()) {
                action.call()
            } else {
                val manager = PurchaseManager(activity)
                // The subscription is kept in the activity's disposables, so onDestroy ends it.
                activity.disposables.add(manager.getAllPurchasedPurchases().l(PurchaseQuery(manager))
                        .j(PurchaseMapper(manager))
                        .p(
                                PurchaseSuccessHandler(activity, manager, action),
                                PurchaseErrorHandler(manager, action)
                        )
                )
            }
        }

        @JvmStatic
        fun applyPhoneVerification(activity: SplashActivity, version: AppVersion?) {
            // A null version changes nothing in the cache.
            version ?: return
            val cache = Global.instance.injector().intCache
            // With verification off and no stored number, the literal string "null" is written to
            // both keys as a marker, and the user-set values stay as they are.
            if ("off" == version.phoneVeri) {
                if (!cache.contains("signup_accountkit_phone_number")) {
                    cache.putString("signup_accountkit_phone_number", "null")
                    cache.putString("signup_accountkit_country", "null")
                }
            } else if ("null" == cache.getString("signup_accountkit_phone_number", "")) {
                cache.preferences.edit().remove("signup_accountkit_phone_number").apply()
                cache.preferences.edit().remove("signup_accountkit_country").apply()
            }
        }
        // endregion
    }
}
