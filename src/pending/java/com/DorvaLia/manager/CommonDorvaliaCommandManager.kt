/*
 * Dispatches "dorvalia" deep-link URIs to handler methods. The companion's startCommand builds a
 * manager bound to the given Context, and to the Activity when the Context is one, then
 * reflectively calls the public method named "cmd_" plus the URI host, with the Uri as its only
 * argument. Each handler reads query parameters and starts a screen, shows a dialog, writes the
 * clipboard, sends an analytics event or finishes the host activity, and results go back through
 * the optional ResultCallback as CommandResult values. URIs with another scheme passed to
 * executeOrOpenUrl open in WebActivity instead. The receipt command zips server checks of
 * unconfirmed local purchase history with a Play Store query and reports one combined outcome.
 */
package com.DorvaLia.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat

import com.DorvaLia.R
import com.DorvaLia.api.models.mobiles.VerifyPayload
import com.DorvaLia.blockfriends.BlockFriendsMainActivity
import com.DorvaLia.components.SelfMeetingPlayerActivity
import com.DorvaLia.facechat.view.FaceChatMainActivity
import com.DorvaLia.helpers.BillingItemHelper
import unnamed.DialogHelper
import com.DorvaLia.helpers.MailHelper
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity
import com.DorvaLia.myidealtype.ui.MyIdealTypeIntroActivity
import com.DorvaLia.profile.ProfileActivity
import com.DorvaLia.profile.search.ProfileSearchActivity
import com.norlanor.presenter.rateuser.view.RateUserActivity
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity
import com.DorvaLia.ui.AlertPanelActivity
import com.norlanor.presenter.chat.ChatActivity
import com.DorvaLia.ui.SettingAccountActivity
import com.DorvaLia.ui.SettingActivity
import com.DorvaLia.ui.WebDialogActivity
import com.DorvaLia.videofeed.model.VideoFeedLanding
import com.DorvaLia.videofeed.ui.VideoFeedMainActivity
import com.DorvaLia.voicechat.ui.VoiceChatIntroActivity
import com.DorvaLia.voicemessage.ui.activity.VoiceMessageActivity
import com.DorvaLia.web.ActivityRequestCode
import com.DorvaLia.web.AlertResult
import com.DorvaLia.web.ClipboardResult
import com.DorvaLia.web.CommandResult
import com.DorvaLia.web.KeyNotFoundException
import com.DorvaLia.web.PopResult
import com.DorvaLia.web.PopupActivity
import com.DorvaLia.web.PushPermissionResult
import com.DorvaLia.web.ReceiptValidationResult
import com.DorvaLia.web.WebActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norlanor.Global
import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity
import com.norlanor.presenter.interest.sent.SentInterestMessageActivity
import com.norlanor.presenter.interest.write.WriteInterestMessageActivity
import com.norlanor.presenter.livechat.LiveChatActivity
import com.norlanor.presenter.main.entity.MainLandingData
import com.norlanor.receiver.LinkShareReceiver

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.net.URLDecoder


import cj.CommunityTab
import cj.HomeTab
import cj.MainTab
import cj.MenuCommand
import dl.UserPreference
import e5.UriParamReader
import h6.PointAccPopupManager
import hf.ListUtils
import j6.ValidationHistory
import jg.VerifyApi
import kk.OfferwallManager
import m4.InAppValidation
import n8.NotificationEncourageData
import n8.NotificationEncouragePopup
import p4.ApiClient
import unnamed.ResultCallback
import q7.PhotoBookIntent
import unnamed.PreferenceStore as KeyValueStore
import z5.BranchTracker
import z5.EventTracker
import z5.FirebaseTracker
import unnamed.ActivityUtils

/**
 * The constructor is private, so instances come only from startCommand. Each instance serves one
 * command and holds the context, the optional activity (null when the context is not an Activity)
 * and the callback that receives CommandResult values.
 */
class CommonDorvaliaCommandManager private constructor(
    val context: Context,
    val activity: Activity?,
    val callback: ResultCallback<CommandResult, Unit>? = null
) : CommonDorvaliaCommand {

    /**
     * Simple class name, used as the log tag when the share chooser fails to start.
     */
    private val TAG = CommonDorvaliaCommandManager::class.simpleName

    /**
     * Holds the push-permission popup that cmd_induce_push_dialog creates.
     */
    private var notificationEncouragePopup: NotificationEncouragePopup? = null

    /**
     * Label attached to the ClipData that cmd_copyClipboard places on the clipboard.
     */
    private val CLIPBOARD_TEXT_LABEL = "cmd_copyClipboard"

    /**
     * Created on first use, and only when an Activity is present. Otherwise it stays null and the
     * Play Store side of the receipt check yields an empty list. It is destroyed when the receipt
     * check terminates.
     */
    private val billingItemHelper: BillingItemHelper? by lazy {
        activity?.let { BillingItemHelper(it) }
    }

    /**
     * Built on first access through InAppValidationFactory. It reads and saves the local purchase
     * validation history.
     */
    private val inAppValidation: InAppValidation by lazy(InAppValidationFactory)

    companion object {

        @JvmStatic
        fun isDorvaLiaScheme(uri: Uri): Boolean {
            return "dorvalia" == uri.scheme
        }

        @JvmStatic
        fun isValidCommonDorvaLiaScheme(uri: Uri): Boolean {
            return hasCommandForHost(uri)
        }

        @JvmStatic
        @JvmOverloads
        fun executeCommand(uri: Uri, context: Context, b: ResultCallback<CommandResult, Unit>? = null) {
            startCommand(uri, context, b)
        }

        private fun startCommand(uri: Uri, context: Context, b: ResultCallback<CommandResult, Unit>? = null) {
            try {
                // Commands that finish the activity, host popups or need billing only act when the
                // context is an Activity; otherwise activity stays null.
                val activity: Activity? = if (context is Activity) {
                    context
                } else {
                    null
                }
                val commonCommandManager = CommonDorvaliaCommandManager(context, activity, b)
                val mthd = CommonDorvaliaCommandManager::class.java.getMethod("cmd_${uri.host}", Uri::class.java)
                // An exception thrown inside a handler arrives wrapped in
                // InvocationTargetException. The general Exception branch below handles it and
                // logs the wrapped cause's message.
                mthd.invoke(commonCommandManager, uri)

            } catch (e: NoSuchMethodException) {
                // An unknown host is reported to Crashlytics, except closePopup, which has no
                // handler here and is skipped quietly.
                if("closePopup" != uri.host) {
                    FirebaseCrashlytics.getInstance().recordException(NoSuchMethodException(uri.toString()))
                    Log.w("DorvaLia", "No command (NoSuchMethodException) ${uri.host}")
                }
            } catch (e: NullPointerException) {
                FirebaseCrashlytics.getInstance().recordException(NullPointerException(uri.toString()))
                Log.w("DorvaLia", "No command (NullPointerException) ${uri.host}")
            } catch (e: SecurityException) {
                FirebaseCrashlytics.getInstance().recordException(SecurityException(uri.toString()))
                Log.w("DorvaLia", "No command (SecurityException) ${uri.host}")
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log(e.cause?.message ?: "exception cause is null")
                FirebaseCrashlytics.getInstance().log(e.message?: "executeCommand exception ")
                FirebaseCrashlytics.getInstance().recordException(Exception(uri.toString()))
                Log.w("DorvaLia", "No command (Exception) ${uri.host}")
                e.printStackTrace()
            }
        }

        /**
         * 전달받은 uri가 noodate scheme 이면 그에 해당하는 메소드를 실행합니다.
         * 아닌 경우 스트링으로 변경해서 startActivity 를 실행합니다.
         */
        fun executeOrOpenUrl(uri: Uri, context: Context, b: ResultCallback<CommandResult, Unit>? = null) {
            // A URI with another scheme, such as an http link, is turned into text and opened in
            // WebActivity. An empty string opens nothing.
            if(isDorvaLiaScheme(uri)) {
                startCommand(uri, context, b)
            } else {
                val url = uri.toString()
                if (!TextUtils.isEmpty(url)) {
                    context.startActivity(WebActivity.getWebOpenIntent(context, url))
                }
            }
        }

        /**
         * dorvalia scheme 인 경우 해당 스키마를 파싱해서 커맨드를 실행해 주고
         * 아닌 경우 uri 로 파싱해서 여는 메소드를 호출 해준다.
         */
        fun executeUrlString(urlString: String, context: Context) {
            // An empty string is ignored. Anything else is parsed and routed through
            // executeOrOpenUrl without a callback.
            if (urlString.isNotEmpty()) {
                val uri = Uri.parse(urlString)
                executeOrOpenUrl(uri, context, null)
            }
        }

        private fun hasCommandForHost(uri: Uri) : Boolean {
            // Compares against the interface's declared method names, so a handler that exists
            // only on this class does not count here even though startCommand could call it.
            val m = CommonDorvaliaCommand::class.java.declaredMethods.map { it.name }
            m.toString()
            return  m.indexOfFirst { "cmd_${uri.host}" == it } >= 0
        }
    }

    /**
     * Instance version of executeOrOpenUrl, used by alert buttons. A dorvalia command started here
     * gets this manager's callback, so its result reaches the same listener.
     */
    private fun executeCommandOrUrl(uri: Uri) {
        if(isDorvaLiaScheme(uri)) {
            startCommand(uri, context, callback)
        } else {
            val path = uri.toString()
            if (!TextUtils.isEmpty(path)) {
                context.startActivity(WebActivity.getWebOpenIntent(context, path))
            }
        }
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing instance of the target activity
     * forward and removes the activities above it, instead of stacking a new copy. The same intent
     * is returned after it is started.
     */
    private fun startActivityWithFlag(intent: Intent): Intent {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
        return intent
    }

    @SuppressLint("CheckResult")
    private fun existedFaultValidation() {
        val validationFromLocalSingle = getExistedFaultValidationFromLocalSingle()
        val validationFromPlayStoreSingle = getExistedFaultValidationFromPlayStoreSingle()
        validationFromLocalSingle
            .zipWith(validationFromPlayStoreSingle,
                BiFunction<List<VerifyPayload>, List<VerifyPayload>, String> { localVerifyResult, playStoreVerifyResult ->
                    getSuccessValidationMessage(
                        localVerifyResult,
                        playStoreVerifyResult
                    )
                }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                // Runs after either success or error, so the billing helper is released once per
                // check.
                billingItemHelper?.destroy()
            }.subscribe(
                { message ->
                    if (message.isNullOrBlank()) {
                        callback?.onResult(CommandResult(true, ReceiptValidationResult("receipt_empty")))

                    } else {
                        // R.string.payment_item_give is a format string. Its placeholder receives
                        // the newline-separated product labels, for example "[A]\n[B]".
                        val format = context.getString(R.string.payment_item_give)
                        val msg = String.format(format, message)
                        callback?.onResult(CommandResult(true, ReceiptValidationResult("restore_success")))
                        DialogHelper.Holder.INSTANCE.showAlertDialog(context, msg)
                    }
                },
                {
                    // Given the two fallbacks, this is reached only for a NetworkErrorException
                    // from either source.
                    callback?.onResult(CommandResult(false, ReceiptValidationResult("validation_failed")))
                }
            )
    }

    /**
     * Each history entry whose confirmed field is the string "false" is sent again to the verify
     * API. The call carries its signed data, signature and payload plus the current user index,
     * and the result is paired with the history entry so the two can be matched after zipping.
     */
    private fun getExistedFaultValidationFromLocalSingle(): Single<List<VerifyPayload>> {
        val existedFaultPairs = inAppValidation
            .getValidationHistoryItems()
            .filter { it.confirmed == "false" }
            .map {
                ApiClient.create(VerifyApi::class.java).verify(
                    "android", it.signedData, it.signature, it.payload, UserPreference.getUserIdx()
                ).zipWith(
                    Single.just(it),
                    BiFunction { verifyPayload: VerifyPayload, history: ValidationHistory ->
                        Pair(history, verifyPayload)
                    }
                )
            }

        // Single.zip waits for every verify call and fails if any call fails. With no unconfirmed
        // entries the source list is empty, which RxJava 2 signals as NoSuchElementException, and
        // the fallback turns that into an empty list. PurchaseFilter keeps the zipped values that
        // are Pairs.
        return Single.zip(existedFaultPairs, PurchaseFilter)
            .map { list ->
                val validatedList = mutableListOf<ValidationHistory>()
                list.forEach { historyVerifyPayloadPair ->
                    val historyInfo: ValidationHistory? = historyVerifyPayloadPair.first as? ValidationHistory
                    val verifyPayload: VerifyPayload? = historyVerifyPayloadPair.second as? VerifyPayload
                    // Entries whose payload is missing or not successful are kept with confirmed
                    // set to "false", and only these are passed to saveValidationHistory. For
                    // example, with three entries where one verification succeeds, two are saved.
                    if (verifyPayload?.isSuccessful != true && historyInfo != null) {
                        historyInfo.confirmed = "false"
                        validatedList.add(historyInfo)
                    }
                }
                inAppValidation.saveValidationHistory(validatedList)
                // Returns every payload from the pairs, successful or not, so each one gets a
                // label in the message.
                return@map list.mapNotNull {
                    it.second as? VerifyPayload
                }
            }
            .onErrorResumeNext(LocalValidationErrorFallback)
    }

    /**
     * Queries purchases through the billing helper and flattens the returned list of verify
     * Singles into one list. With no Activity there is no helper and the result is an empty list.
     * Errors other than NetworkErrorException also become an empty list.
     */
    private fun getExistedFaultValidationFromPlayStoreSingle(): Single<List<VerifyPayload>> {
        return billingItemHelper?.let { itemHelper ->
            itemHelper
                .queryPurchaseVerifications()
                .toFlowable()
                .flatMap(PurchaseFlattener)
                .toList()
                .onErrorResumeNext(PlayStoreErrorFallback)
        } ?: Single.just(emptyList())
    }

    /**
     * Labels each payload as its product name in brackets and joins the labels with newlines, Play
     * Store results first and local ones after. For example, Play Store [A] and local [B] give
     * "[A]\n[B]". Two empty lists give an empty string.
     */
    private fun getSuccessValidationMessage(
        fromLocal: List<VerifyPayload>,
        fromPlayStore: List<VerifyPayload>
    ): String {
        val list = mutableListOf<VerifyPayload>()
        list.addAll(fromPlayStore)
        list.addAll(fromLocal)
        return list.joinToString(separator = "\n", transform = VerifyPayloadLabel)
    }

    /**
     * refer_from defaults to "default" and other_user_idx to -1. The profile is started for result
     * with request code 5123 through startActivityForResultSafely.
     */
    override fun cmd_open_native_profile(uri: Uri) {
        try {
            val referFrom: String = UriParamReader.getString("refer_from", uri, "default")
            val otherUserIdx: Int = UriParamReader.getInt(uri, "other_user_idx", -1)

            ActivityUtils.startActivityForResultSafely(5123, context, ProfileActivity.newIntent(context, otherUserIdx, referFrom, false))

        } catch(e : KeyNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun cmd_open_webview(uri: Uri) {
        // Needs an Activity because kill_parent may finish it. Without one the command does
        // nothing.
        if(activity == null) return

        try {
            // encoded_url is URL-decoded and then Base64-decoded into a UTF-8 URL. A missing
            // parameter or malformed Base64 throws; the outer catch records it and no page opens.
            val encodedUrl = uri.getQueryParameter("encoded_url")
            var isKillParent = false

            try {
                // parseBoolean yields true only for "true" in any letter case. A missing parameter
                // gives false.
                isKillParent = java.lang.Boolean.parseBoolean(uri.getQueryParameter("kill_parent"))
            } catch(e : KeyNotFoundException) {
            }

            val decodedBytes = Base64.decode(URLDecoder.decode(encodedUrl, "utf-8"), Base64.DEFAULT)
            val decodedString = String(decodedBytes, Charsets.UTF_8)

            if(!TextUtils.isEmpty(decodedString)) {
                context.startActivity(WebActivity.getWebOpenIntent(context, decodedString))
            }

            // The web page is started before the calling activity is finished.
            if(isKillParent) {
                activity.finish()
            }
        } catch (e : Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun cmd_hideNotificationBoard(uri: Uri) {
        // Closes the host activity if there is one. The uri is ignored.
        activity?.finish()
    }

    override fun cmd_showNotificationBoard(uri: Uri) {
        val intent = Intent(context, AlertPanelActivity::class.java)
        context.startActivity(intent)
    }

    override fun cmd_alert(uri: Uri) {
        // The AlertDialog is built and shown on the main thread, so all of this work is posted to
        // the main looper. The command can therefore return before the dialog appears.
        Handler(Looper.getMainLooper()).post { // 메인쓰레드에서 구동
            try {
                // Uses the activity as the dialog context when there is one. With a plain Context,
                // show() can throw; the catch records that together with whether the context was
                // an Activity.
                val builder = AlertDialog.Builder(activity ?: context)
                uri.getQueryParameter("title")?.let {
                    builder.setTitle(it)
                }
                uri.getQueryParameter("message")?.let {
                    builder.setMessage(it)
                }
                // Each button is added only when its title parameter is present. A click dismisses
                // the dialog, reports the choice through the callback and then runs the matching
                // *_callback parameter as a command or URL.
                uri.getQueryParameter("positive_button_title")?.let {
                    builder.setPositiveButton(it) { dialog, _ ->
                        dialog.dismiss()
                        callback?.onResult(CommandResult(true, AlertResult("positive")))
                        uri.getQueryParameter("positive_button_callback")?.let { command ->
                            executeCommandOrUrl(Uri.parse(command))
                        }
                    }
                }
                uri.getQueryParameter("negative_button_title")?.let {
                    builder.setNegativeButton(it) { dialog, _ ->
                        dialog.dismiss()
                        callback?.onResult(CommandResult(true, AlertResult("negative")))
                        uri.getQueryParameter("negative_button_callback")?.let { command ->
                            executeCommandOrUrl(Uri.parse(command))
                        }
                    }
                }
                uri.getQueryParameter("neutral_button_title")?.let {
                    builder.setNeutralButton(it) { dialog, _ ->
                        dialog.dismiss()
                        callback?.onResult(CommandResult(true, AlertResult("netural")))
                        uri.getQueryParameter("neutral_button_callback")?.let { command ->
                            executeCommandOrUrl(Uri.parse(command))
                        }
                    }
                }
                // Back press or an outside touch reports user_canceled. Button clicks call
                // dismiss, which does not trigger this listener.
                builder.setOnCancelListener {
                    callback?.onResult(CommandResult(true, AlertResult("user_canceled")))
                }
                builder.setCancelable(true).show()
            } catch (e: Exception) {
                val isActivity = context is Activity
                FirebaseCrashlytics.getInstance().log("activity is : $isActivity")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun cmd_setting(uri: Uri) {
        val intent = Intent(context, SettingActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Passes go_to=notification_setting to SettingActivity. The flags reuse an existing
     * SettingActivity instead of stacking another one.
     */
    override fun cmd_showNotificationSetting(uri: Uri) {
        try {
            val intent = SettingActivity.newIntent(context).apply {
                putExtra("go_to", "notification_setting")
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        } catch(e : Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun cmd_profile_search(uri: Uri) {
        try {
            // A missing query passes null to the search screen.
            val query : String? = uri.getQueryParameter("query")
            context.startActivity(ProfileSearchActivity.newIntent(context, query))

        } catch(e : Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun cmd_recommend_markers(uri: Uri) {
        context.startActivity(MyIdealTypeIntroActivity.newIntent(context))
    }

    override fun cmd_marker_location(uri: Uri) {
        // The three marker commands share openMarker.
        openMarker(uri)
    }

    override fun cmd_marker_taste(uri: Uri) {
        openMarker(uri)
    }

    override fun cmd_marker_charming(uri: Uri) {
        openMarker(uri)
    }

    private fun openMarker(uri: Uri) {
        // Both marker_type and marker_idx must read as non-null integers. If either is null, the
        // main landing opens on the today command. For example, ?marker_type=2 alone opens the
        // today landing, while ?marker_type=2&marker_idx=7 opens MyIdealTypeActivity for that
        // marker.
        val markerType = UriParamReader.getIntOrNull(uri, "marker_type")
        val markerIndex = UriParamReader.getIntOrNull(uri, "marker_idx")

        if (markerType == null || markerIndex == null) {
            ListUtils.openMainLanding(
                MainLandingData(
                    MenuCommand.COMMAND_TODAY.mainTabEnum.position, "",
                    MenuCommand.COMMAND_TODAY.command, null
                ),
                context
            )
        } else {
            val intent = MyIdealTypeActivity.newIntent(
                context,
                markerType,
                markerIndex
            )

            context.startActivity(intent)
        }
    }

    override fun cmd_markers(uri: Uri) {
        // Opens the home tab on its markers section. The uri is ignored.
        ListUtils.openMainLanding(
            ListUtils.createLandingData(MainTab.HOME, HomeTab.MAKERS.identifier, null, 6),
            context
        )
    }

    override fun cmd_video_feed(uri: Uri) {
        // destination and tab default to empty strings and are passed to the feed as a
        // VideoFeedLanding.
        val from : String = UriParamReader.getString("destination", uri, "")
        val tab : String = UriParamReader.getString("tab", uri, "")

        val landing = VideoFeedLanding(from, tab)
        context.startActivity(VideoFeedMainActivity.newIntent(context, landing))
    }

    override fun cmd_openURL(uri: Uri) {
        // Opens urlString in PopupActivity. A missing parameter puts a null url extra.
        val urlString = uri.getQueryParameter("urlString")
        val new = Intent(context, PopupActivity::class.java)
        new.putExtra("url", urlString)
        context.startActivity(new)
    }

    override fun cmd_openBrowser(uri: Uri) {

        try {
            // Hands the url to any app that handles ACTION_VIEW. A missing url makes Uri.parse
            // throw, and a URI no app can handle throws ActivityNotFoundException; both are caught
            // here.
            val url = uri.getQueryParameter("url")
            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    override fun cmd_open_url(uri: Uri) {
        // Unlike cmd_openURL, this opens the url in WebActivity.
        val url = uri.getQueryParameter("url")
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }

    override fun cmd_copyClipboard(uri: Uri) {
        val text = uri.getQueryParameter("text")
        val msg = uri.getQueryParameter("msg")

        // Nothing is copied when text is missing or empty, and a failed ClipboardResult is
        // reported instead. The msg toast does not depend on the copy and shows whenever msg is
        // non-empty, even after a failed copy.
        if (!TextUtils.isEmpty(text)) {

            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    CLIPBOARD_TEXT_LABEL,
                    text
                )
            )

            // text is non-empty here, so the fallback to an empty string is not reached.
            callback?.onResult(CommandResult(true, ClipboardResult(text ?: ""), false))

        } else {
            callback?.onResult(CommandResult(false, ClipboardResult(""), false))
        }

        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }
    }

    override fun cmd_photobook(uri: Uri) {

        // other_user_idx is required. When it reads as null, the !! throws NullPointerException,
        // which startCommand receives wrapped by the reflective call.
        val otherUserIdx = UriParamReader.getIntOrNull(uri, "other_user_idx")!!
        val photoBookIdx = UriParamReader.getInt(uri, "photobook_idx", -1)
        val referFrom = UriParamReader.getString("refer_from", uri, "")

        // isMine compares the target with the logged-in user index stored under USER_INFO_IDX,
        // which is read with -1 as the default.
        val isMine = otherUserIdx == (Global.instance.preferences.store as KeyValueStore).getInt(-1, "USER_INFO_IDX")

        // A photobook_idx of 0 or more opens that photobook; otherwise null is passed. When
        // refer_from is web_profile the screen is started for result with
        // REQUEST_REFRESH_MY_PROFILE; otherwise it is started plainly. For example,
        // photobook_idx=-1 with refer_from=web_profile starts for result with no index.
        if (photoBookIdx >= 0) {
            if (TextUtils.equals(referFrom, "web_profile")) {
                ActivityUtils.startActivityForResultSafely(ActivityRequestCode.REQUEST_REFRESH_MY_PROFILE.actionCode, context, PhotoBookIntent.newIntent(
                        context, otherUserIdx, isMine, referFrom, photoBookIdx
                    ))
            }
            else {
                ActivityUtils.startActivitySafely(context, PhotoBookIntent.newIntent(
                        context, otherUserIdx, isMine, referFrom, photoBookIdx
                    ))
            }
        }
        else {
            if (TextUtils.equals(referFrom, "web_profile")) {
                ActivityUtils.startActivityForResultSafely(ActivityRequestCode.REQUEST_REFRESH_MY_PROFILE.actionCode, context, PhotoBookIntent.newIntent(
                        context, otherUserIdx, isMine, referFrom, null
                    ))
            }
            else {
                ActivityUtils.startActivitySafely(context, PhotoBookIntent.newIntent(
                        context, otherUserIdx, isMine, referFrom, null
                    ))
            }
        }
    }

    override fun cmd_playVideo(uri: Uri) {
        val intent = Intent(context, SelfMeetingPlayerActivity::class.java)

        try {
            // mediaUrl is null when video is missing. muted defaults to 1, so the player starts
            // muted unless muted is another number; muted=0 gives false.
            intent.putExtra("mediaUrl", uri.getQueryParameter("video"))
            intent.putExtra("isMuted",
                UriParamReader.getInt(uri, "muted", 1) == 1
            )

            context.startActivity(intent)
        }
        catch(e : KeyNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun cmd_firstTimeExperience(uri: Uri) {
        try {
            val name = uri.getQueryParameter("name")
            // Sends a Facebook event named by the name parameter. cmd_retention and
            // cmd_send_fb_event do the same, and cmd_send_fb_event also records any exception to
            // Crashlytics.
            EventTracker.Holder.INSTANCE.facebook().sendEvent(context, name)


        } catch(e : KeyNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun cmd_retention(uri: Uri) {

        try {
            val name = uri.getQueryParameter("name")
            EventTracker.Holder.INSTANCE.facebook().sendEvent(context, name)

        } catch(e : KeyNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun cmd_send_fb_event(uri: Uri) {
        try {
            val name = uri.getQueryParameter("name")
            EventTracker.Holder.INSTANCE.facebook().sendEvent(context, name)

        } catch(e : Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun cmd_contact_block(uri: Uri) {
        // Brings an existing block-friends screen forward through startActivityWithFlag rather
        // than stacking a new one.
        startActivityWithFlag(Intent(context, BlockFriendsMainActivity::class.java))
    }

    override fun cmd_live_chat(uri: Uri) {
        context.startActivity(LiveChatActivity.newIntent(context))
    }

    override fun cmd_voice_chat(uri: Uri) {
        // dest defaults to an empty string and is forwarded as the dest extra.
        val dest : String = UriParamReader.getString("dest", uri, "")
        context.startActivity(VoiceChatIntroActivity.newIntent(context).putExtra("dest", dest))
    }

    override fun cmd_openMenu(uri: Uri) {
        // A missing tab means 0. A non-numeric tab throws NumberFormatException from parseInt.
        val tabParam = uri.getQueryParameter("tab")
        val tabValue : Int = if (tabParam != null) {
            Integer.parseInt(tabParam)
        } else {
            0
        }

        // Opens a main landing for each MenuCommand whose command equals the tab value. If none
        // matches, nothing opens.
        MenuCommand.values().forEach {
            if (it.command == tabValue) {
                val parameter = ""
                ListUtils.openMainLanding(
                    MainLandingData(it.mainTabEnum.position, parameter, tabValue, null),
                    context
                )
            }
        }
    }

    override fun cmd_sendInterest(uri: Uri) {
        try {
            // user_idx defaults to 0, and nickname and thumbnail default to empty strings. A
            // non-numeric user_idx throws NumberFormatException, which this catch does not handle.
            WriteInterestMessageActivity.newIntent(
                uri.getQueryParameter("user_idx")?.let { Integer.parseInt(it) } ?: 0,
                context,
                uri.getQueryParameter("nickname") ?: "",
                uri.getQueryParameter("thumbnail") ?: "",
                false
            ).let {
                context.startActivity(it)
            }


        } catch (e: KeyNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun cmd_showInterestedMessages(uri: Uri) {
        ListUtils.openMainLanding(
            MainLandingData(
                MenuCommand.COMMAND_INTERESTED.mainTabEnum.position, "",
                MenuCommand.COMMAND_INTERESTED.command, null
            ),
            context
        )
    }

    override fun cmd_showInterestedMyMessage(uri: Uri) {
        // Does nothing when user_idx is missing. The index is passed on as the raw string.
        uri.getQueryParameter("user_idx")?.let {
            SentInterestMessageActivity.start(context, it)
        }
    }

    override fun cmd_showInterestedYourMessage(uri: Uri) {
        uri.getQueryParameter("user_idx")?.let {
            // Starts the received-message screen, then opens the main landing as well.
            context.startActivity(
                ReceiveInterestMessageActivity.newIntent(
                    context,
                    it,
                    true
                )
            )
            ListUtils.openMainLanding(
                MainLandingData(
                    MenuCommand.COMMAND_ALL_CARD.mainTabEnum.position, "",
                    MenuCommand.COMMAND_INTERESTED.command, null
                ),
                context
            )
        }
    }

    override fun cmd_your_voice(uri: Uri) {
        // The to parameter picks the tab and defaults to the MAIN tab's view. voice_story_idx may
        // be null.
        context.startActivity(
            VoiceMessageActivity.newIntent(
                context,
                uri.getQueryParameter("to") ?: VoiceMessageActivity.Tab.MAIN.view,
                null,
                UriParamReader.getIntOrNull(uri, "voice_story_idx")
            )
        )
    }

    override fun cmd_dropOut(uri: Uri) {

        try {
            context.let {
                // Opens account settings with logout_extra_key set to true. The flags reuse an
                // existing SettingAccountActivity.
                val intent = SettingAccountActivity
                    .newIntent(context)
                    .apply {
                        putExtra("logout_extra_key", true)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }

                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun cmd_openChatRoom(uri: Uri) {

        // Needs an Activity because it is finished after the chat starts.
        if(activity == null) return

        try {
            // A missing user_idx becomes the string "null", so toInt throws NumberFormatException.
            // The catch records it and the activity stays open.
            val mdst_usr_idx = uri.getQueryParameter("user_idx").toString()
            val mdst_usr_nickname = uri.getQueryParameter("other_nickname")
            val mdst_usr_name = uri.getQueryParameter("other_name")
            val intent = ChatActivity.getStartIntent(
                context,
                mdst_usr_idx.toInt(),
                true
            )
            ActivityUtils.startActivitySafely(context, intent)
            activity.finish()
        } catch(e : Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun cmd_showPointAccPopup(uri: Uri) {
        try {
            val pointValue = uri.getQueryParameter("point")
            val infoTextValue = uri.getQueryParameter("text")
            val context = context
            // The popup manager is created once and stored in PointAccPopupManager.instance, so
            // later calls reuse it. point and text are passed as raw strings and may be null.
            val popupManager = PointAccPopupManager.instance ?: PointAccPopupManager().also {
                PointAccPopupManager.instance = it
            }
            popupManager.show(context, pointValue, infoTextValue)
        } catch (e: KeyNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun cmd_checkin_now(uri: Uri) {
        ListUtils.openMainLanding(
            ListUtils.createLandingData(MainTab.HOME, HomeTab.NEARBY.identifier, uri, 2),
            context
        )
    }

    override fun cmd_induce_push_dialog(uri: Uri) {

        // Needs an Activity to host the popup.
        if(activity == null) return

        try {
            // When notifications are already enabled, the callback gets already_authorized and no
            // popup is shown. Otherwise Gson parses the json parameter into
            // NotificationEncourageData for a new popup.
            if(NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                callback?.onResult(CommandResult(true, PushPermissionResult("already_authorized")))
            } else {
                notificationEncouragePopup = NotificationEncouragePopup(
                    activity,
                    Gson().fromJson(
                        uri.getQueryParameter("json"),
                        NotificationEncourageData::class.java
                    )
                )
                notificationEncouragePopup?.apply {
                    if(!this.isShowing) {
                        this.show()
                    }
                }

            }
        } catch(e : Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun cmd_pop(uri: Uri) {
        // Thread.dumpStack writes the current stack trace to standard error. The callback is told
        // about the pop before the activity finishes.
        Thread.dumpStack()
        callback?.onResult(CommandResult(true, PopResult()))
        activity?.finish()
    }

    override fun cmd_community_pop_with_refresh(uri: Uri) {
        Thread.dumpStack()
        callback?.onResult(CommandResult(true, PopResult()))
        // Setting RESULT_OK before finish lets the activity that started this one see RESULT_OK in
        // onActivityResult.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun cmd_shareLink(uri: Uri) {
        try {
            val queryParameter = uri.getQueryParameter("text")
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, queryParameter)
            // The chooser notifies LinkShareReceiver through this PendingIntent's IntentSender
            // when the user picks a target. Request code 1 with FLAG_UPDATE_CURRENT reuses one
            // PendingIntent across calls, and FLAG_MUTABLE lets the system add the chosen
            // component to the broadcast.
            val pi: PendingIntent =
                PendingIntent.getBroadcast(context, 1, Intent(context, LinkShareReceiver::class.java),  PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            context.startActivity(Intent.createChooser(intent, null, pi.intentSender))
        } catch (e: Exception) {
            Log.e(TAG, "cmd_shareLink: error", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun cmd_showDialog(uri: Uri) {
        // user_idx and situation are forwarded as string extras and are null when missing.
        val other_user_idx = uri.getQueryParameter("user_idx")
        val situation = uri.getQueryParameter("situation")
        val intent = Intent(context, WebDialogActivity::class.java)
        intent.putExtra("other_user_idx", other_user_idx)
        intent.putExtra("situation", situation)
        context.startActivity(intent)
    }

    override fun cmd_self_meeting(uri: Uri) {
        // Opens the community tab on its self-meeting section. cmd_love_knowledge does the same
        // for its own section.
        ListUtils.openMainLanding(
            ListUtils.createLandingData(MainTab.COMMUNITY, CommunityTab.SELF_MEETING.idenetifier, null, 6),
            context
        )
    }

    override fun cmd_love_knowledge(uri: Uri) {
        ListUtils.openMainLanding(
            ListUtils.createLandingData(MainTab.COMMUNITY, CommunityTab.LOVE_KNOWLEDGE.idenetifier, null, 6),
            context
        )
    }

    override fun cmd_rate_user(uri: Uri) {
        context.startActivity(RateUserActivity.newIntent(context))
    }

    override fun cmd_checkNotConfirmedReceipt(uri: Uri) {
        // Starts the receipt check again. Its outcome reaches the callback later, after both
        // sources finish.
        existedFaultValidation()
    }

    override fun cmd_closeDialog(uri: Uri) {
        // Same as cmd_pop without the stack dump.
        callback?.onResult(CommandResult(true, PopResult()))
        activity?.finish()
    }

    override fun cmd_face_chat(uri: Uri) {
        context.startActivity(FaceChatMainActivity.newIntent(context))
    }

    override fun cmd_showStore(uri: Uri) {
        val intent = Intent(context, WebActivity::class.java)
        // Opens the store at the relative path mobile/buy_candy. is_not_first defaults to 0, and
        // from may be null.
        intent.putExtra("url", "mobile/buy_candy")
        intent.putExtra("is_not_first",
            UriParamReader.getInt(uri, "is_not_first", 0))
        intent.putExtra("from", uri.getQueryParameter("from"))
        context.startActivity(intent)
    }

    override fun cmd_live(uri: Uri) {
        ListUtils.openMainLanding(
            ListUtils.createLandingData(MainTab.HOME, HomeTab.LIVE.identifier, null, 6),
            context
        )
    }

    override fun cmd_selfie(uri: Uri) {
        try {
            startActivityWithFlag(Intent(context, SelfieLabProfileActivity::class.java))
        } catch (e : Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun cmd_offerwall(uri: Uri) {
        val sdk = uri.getQueryParameter("sdk")
        // A missing sdk_idx is passed as the string "null".
        val sdkIdx = uri.getQueryParameter("sdk_idx").toString()

        // Only "tap_joy" and "nas" open an offerwall. Any other or missing sdk does nothing.
        when(sdk) {
            "tap_joy" -> {
                OfferwallManager.showTapjoy(context, sdkIdx)
            }
            "nas" -> {
                OfferwallManager.showNas(context, sdkIdx)
            }
        }
    }

    override fun cmd_all_card(uri: Uri) {
        // Opens the all-card tab and passes the uri on to the landing data.
        ListUtils.openMainLanding(
            ListUtils.createLandingData(MainTab.ALL_CARD, null, uri, 3),
            context
        )
    }

    override fun cmd_sologram(uri: Uri) {
        ListUtils.openMainLanding(
            ListUtils.createLandingData(
                MainTab.COMMUNITY,
                CommunityTab.SOLO_GRAM.idenetifier,
                uri,
                2
            ),
            context
        )
    }

    override fun cmd_updateApp(uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=${context.packageName}")
        })
    }

    override fun cmd_sendMail(uri: Uri) {
        // Missing parameters become the string "null" through toString. The body is the built
        // header, a birth line, device info, a nickname line and the code in brackets, for example
        // "[ 3 ]" for selectedCode=3. The callback is handed to send.
        val nickName:String = uri.getQueryParameter("nickname").toString()//닉네임
        val birthD= uri.getQueryParameter("birth").toString()//생년월
        val selectedCode = uri.getQueryParameter("selectedCode").toString()//코드번호

        MailHelper.MailSender(
            context,
            MailHelper.buildHeader(
                context,
                selectedCode,
                false
            ) +
                    context.getString(R.string.gmail_birth) + " : " + birthD + "\n" +
                    MailHelper.buildDeviceInfo(context) +
                    context.getString(R.string.gmail_nickname) + " : " + nickName + "\n" +
                    "[ $selectedCode ]"
        ).send(callback)
    }

    override fun cmd_sendBranchEvent(uri: Uri) {
        val jsonParser = JsonParser()
        val eventName: String = UriParamReader.getString("name", uri, "")
        val jsonData: String = UriParamReader.getString("data", uri, "")

        // An empty or missing name is logged and recorded, and no event is sent.
        if (eventName.isEmpty()) {
            FirebaseCrashlytics.getInstance().log("cmd_sendBranchEvent")
            FirebaseCrashlytics.getInstance().recordException(Exception("event-name is empty"))
            return
        }

        // The data text is parsed as JSON. An empty string yields a non-object, so the event goes
        // out with an empty JsonObject. Malformed JSON throws from parse and reaches startCommand.
        val params = jsonParser.parse(jsonData)
        if (params is JsonObject) {
            BranchTracker.sendEvent(eventName, params)
        } else {
            // 파라메터가 정상적인 값이 아닌 경우 빈 객체로 이벤트 처리 함.
            BranchTracker.sendEvent(eventName, JsonObject())
        }
    }

    override fun cmd_sendFirebaseEvent(uri: Uri) {
        val jsonParser = JsonParser()
        val eventName: String = UriParamReader.getString("name", uri, "")
        val jsonData: String = UriParamReader.getString("data", uri, "")
        if (eventName.isEmpty()) {
            FirebaseCrashlytics.getInstance().log("cmd_sendFirebaseEvent")
            FirebaseCrashlytics.getInstance().recordException(Exception("event-name is empty"))
            return
        }

        // Works like cmd_sendBranchEvent but for Firebase Analytics. A JSON object is turned into
        // a Bundle by FirebaseTracker; anything else logs the event with an empty Bundle directly
        // through FirebaseAnalytics, using Global.instance as the context.
        val params = jsonParser.parse(jsonData)
        if (params is JsonObject) {
            val bundle = FirebaseTracker.toBundle(params)
            FirebaseTracker.logEvent(bundle, eventName)
        } else {
            // 파라메터가 정상적인 값이 아닌 경우 빈 객체로 이벤트 처리 함.
            val emptyBundle = Bundle()
            FirebaseAnalytics.getInstance(Global.instance).logEvent(eventName, emptyBundle)
        }
    }
}
