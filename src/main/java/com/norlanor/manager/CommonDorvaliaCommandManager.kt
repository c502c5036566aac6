/*
 * Turns command URIs with the dorvalia scheme into app actions: opening screens, logging analytics
 * events, showing toasts and dialogs, copying text, launching offerwalls and ads, and re-checking
 * in-app purchase receipts. The companion's route builds one instance per call and calls the
 * public cmd_<host> method whose name matches the URI host, passing it the URI. Each command reads
 * its own query parameters and either starts an activity, hands landing data to CommandLauncher,
 * or reports back through the optional CommandCallback. Some commands need an Activity and quietly
 * do nothing without one. Receipt re-checking merges locally saved receipts and Play Store
 * purchases in an RxJava chain before reporting one status.
 */
package com.norlanor.manager

import android.accounts.NetworkErrorException
import android.app.Activity
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.DorvaLia.R
import com.android.billingclient.api.Purchase
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse
import com.norlanor.dorvalia.data.entity.mobile.VerifyPayload
import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity
import com.norlanor.presenter.alert_panel.AlertPanelActivity
import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity
import com.norlanor.presenter.chat.ChatActivity
import com.norlanor.presenter.chat_list.ChatListActivity
import com.norlanor.presenter.interest.sent.SentInterestMessageActivity
import com.norlanor.presenter.interest.write.WriteInterestMessageActivity
import com.norlanor.presenter.login.EmailVerificationActivity
import com.norlanor.presenter.main.entity.MainLandingData
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeIntroActivity
import com.norlanor.presenter.myprofile.MyProfileActivity
import com.norlanor.presenter.profile.search.ProfileSearchActivity
import com.norlanor.presenter.rateuser.view.RateUserActivity
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity
import com.norlanor.presenter.setting.SettingAccountActivity
import com.norlanor.presenter.setting.SettingActivity
import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity
import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity
import com.norlanor.presenter.web.KeyNotFoundException
import com.norlanor.presenter.web.PopupActivity
import com.norlanor.presenter.web.WebDialogActivity
import com.norlanor.receiver.LinkShareReceiver
import com.norlanor.view.SelfMeetingPlayerActivity
import com.mitetix.nstation.ui.activity.NStationActivity
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder
import kotlin.math.min
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors
import unnamed.ActivityUtils
import unnamed.AirbridgeFactory
import unnamed.AirbridgeTracker
import unnamed.AnalyticsLogger
import unnamed.Toaster
import unnamed.BillingConnectionCreator
import unnamed.BillingItemHelper
import unnamed.ChatPreferencesProvider
import unnamed.ClipboardResult
import unnamed.CloseEvent
import unnamed.CommandCallback
import unnamed.CommandLauncher
import unnamed.CommandResult
import unnamed.CommandType
import unnamed.DateCategory
import unnamed.DeprecatedCommand
import unnamed.DialogHelper
import unnamed.EncourageNotificationDialog
import unnamed.FeatureFlagState
import unnamed.FeedbackMailer
import unnamed.InAppValidation
import unnamed.MainTab
import unnamed.NearbyTab
import unnamed.NotificationPermissionChecker
import unnamed.NotificationPrompt
import unnamed.Offerwall
import unnamed.PangleInterstitialListener
import unnamed.PayloadItem
import unnamed.PhotobookIntents
import unnamed.PreferenceManager
import unnamed.disSetEditor
import unnamed.ProfileActivityContract
import unnamed.ProfileArgs
import unnamed.RequestAction
import unnamed.SelectedButton
import unnamed.VerificationEntryPoint
import unnamed.StatusResponse
import unnamed.TapjoyConnection
import unnamed.ToastHelperProvider
import unnamed.VerificationApi
import unnamed.WebLauncher
import unnamed.getQueryParameterIntOrNull
import unnamed.getQueryParameterOrDefault
import unnamed.getQueryParameterValue
import unnamed.isPlaygroundEnabled

/**
 * The constructor is private, so instances come only from route, one per command; the lazy fields
 * below are therefore built at most once per command call. activity is the context itself when
 * that context is an Activity, otherwise null.
 */
class CommonDorvaliaCommandManager private constructor(
    val context: Context,
    val activity: Activity?,
    val callback: CommandCallback<CommandResult, Unit>? = null
): CommonDorvaliaCommand {

    /**
     * Holds every public entry point; each one builds a URI or passes one through to route.
     */
    companion object {
        /**
         * Label given to the ClipData written by cmd_copyClipboard.
         */
        private const val CLIPBOARD_TEXT_LABEL = "cmd_copyClipboard"
        /**
         * Request code passed with the profile intent in cmd_open_native_profile, so the launching
         * activity can match the result it gets back.
         */
        const val OPEN_PROFILE_REQ_CODE = 5123
        /**
         * Scheme that marks a URI as an in-app command rather than a web address.
         */
        private const val SCHEME_DORVALIA = "dorvalia"

        /**
         * Runs the command with no callback, so commands that report results through callback
         * report nothing.
         */
        @JvmStatic
        fun executeCommand(uri: Uri, context: Context) {
            route(uri, context, null)
        }

        /**
         * Non-dorvalia URIs are handed to WebLauncher.openUrl as a full string instead of being
         * routed; this matches what executeCommandOrUrl does for dialog button callbacks.
         */
        fun executeOrOpenUrl(uri: Uri, context: Context) {
            if (isDorvaLiaScheme(uri)) {
                route(uri, context, null)
            } else {
                WebLauncher
                    .openUrl(context, 12, uri.toString())
            }
        }

        /**
         * Same as the two-argument form, but the callback receives whatever CommandResult the
         * command reports.
         */
        @JvmStatic
        fun executeCommand(uri: Uri, context: Context, callback: CommandCallback<CommandResult, Unit>?) {
            route(uri, context, callback)
        }

        @JvmStatic
        fun executeCommand(context: Context, command: String, vararg params: Pair<String, String>) {
            // Any failure while building or routing is swallowed here with no log, unlike route's
            // own handlers.
            try {
                // Uri.Builder.appendQueryParameter encodes each key and value, so the pairs can
                // contain characters that are reserved in URLs.
                var builder = Uri.Builder().scheme(SCHEME_DORVALIA).authority(command)

                params.forEach {
                    builder = builder.appendQueryParameter(it.first, it.second)
                }

                val uri = builder.build()

                // route catches its own errors, so this catch only sees failures from building the
                // URI.
                route(uri, context, null)
            } catch (e: Exception) { }
        }

        fun executeWithoutCallback(uri: Uri, context: Context) = route(uri, context, null)

        /**
         * Checks the methods declared on the CommonDorvaliaCommand interface for a name of the
         * form cmd_<host>. route looks up public methods on this class instead, so the two checks
         * use different sets of methods.
         */
        @JvmStatic
        fun isValidCommonDorvaLiaScheme(uri: Uri) = CommonDorvaliaCommand::class.java.declaredMethods
            .map { it.name }.contains("cmd_${uri.host}")

        /**
         * Compares the scheme exactly, so "DORVALIA" or a null scheme do not match.
         */
        @JvmStatic
        fun isDorvaLiaScheme(uri: Uri) = SCHEME_DORVALIA == uri.scheme

        // Dispatches the uri host to the matching public cmd_<host> method by reflection.
        private fun route(uri: Uri, context: Context, callback: CommandCallback<CommandResult, Unit>?) {
            try {
                // When route is given a non-Activity context, activity stays null and every
                // command that needs an Activity returns early or skips its work.
                val commandManager = CommonDorvaliaCommandManager(
                    context,
                    if (context !is Activity) null else context,
                    callback
                )

                val cmd = "cmd_${uri.host}"

                // getMethod only finds public methods that take exactly one Uri, so private
                // helpers such as showAlertDialog cannot be reached from a URI.
                CommonDorvaliaCommandManager::class.java.getMethod(cmd, Uri::class.java)
                    .invoke(commandManager, uri)
            } catch (e: NoSuchMethodException) {
                // closePopup has no handler here; a missing method for that host is ignored
                // without a report, while any other unknown host is reported to Crashlytics with
                // the full URI.
                if (uri.host != "closePopup") {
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
                // Exceptions thrown inside a command arrive wrapped in InvocationTargetException
                // by Method.invoke, so the command's own error is e.cause; both messages are
                // logged before the URI is recorded.
                FirebaseCrashlytics.getInstance().log(
                    e.cause?.message ?: "exception cause is null"
                )
                FirebaseCrashlytics.getInstance().log(
                    e.message ?: "executeCommand exception "
                )

                FirebaseCrashlytics.getInstance().recordException(Exception(uri.toString()))

                Log.w("DorvaLia", "No command (Exception) ${uri.host}")

                e.printStackTrace()
            }
        }
    }

    /**
     * Keeps a reference to the last notification dialog built by cmd_induce_push_dialog.
     */
    private var notificationEncouragePopup: EncourageNotificationDialog? = null

    /**
     * Stays null when there is no Activity; getExistedFaultValidationFromPlayStoreSingle then
     * returns an empty list, and doOnTerminate skips cleanup.
     */
    private val billingItemHelper: BillingItemHelper? by lazy {
        activity?.run { BillingItemHelper(this) }
    }

    /**
     * Source of the preference store that holds receipts saved for re-checking, and of the user
     * token used when verifying them.
     */
    private val inAppValidation: InAppValidation by lazy {
        InAppValidation()
    }

    /**
     * Used for the playground check in several commands and for the user token in playStoreBridge.
     */
    private val preferenceManager: PreferenceManager by ChatPreferencesProvider.get(context)

    /**
     * Resolved through a Hilt entry point on the application, since this class is built by hand
     * and not injected; it supplies verifyPhone for both receipt sources.
     */
    private val mobileRepository: VerificationApi by lazy {
        EntryPointAccessors.fromApplication(context, VerificationEntryPoint::class.java).provideReminderScheduler()
    }

    private val airBridgeUtils: AirbridgeTracker by AirbridgeFactory.airBridgeUtils(context)

    /**
     * Log tag; only cmd_shareLink uses it.
     */
    private val TAG = CommonDorvaliaCommandManager::class.simpleName

    /**
     * Passes the URI on with the landing data so the main screen can read its parameters.
     */
    override fun cmd_all_card(uri: Uri) {
        CommandLauncher.launch(CommandLauncher.createLandingData(
            tab=MainTab.ALL_CARD,
            uri=uri
        ), context)
    }

    /**
     * Builds the mail body from text lines: the base body built with the selectedCode value, the
     * birth line, device info, the nickname line, and the code again in brackets. Missing
     * parameters become empty strings.
     */
    override fun cmd_sendMail(uri: Uri) {
        val nickName = uri.getQueryParameter("nickname").orEmpty()
        val birth = uri.getQueryParameter("birth").orEmpty()
        val gender = uri.getQueryParameter("selectedCode").orEmpty()

        // The send result is forwarded to the callback, if there is one.
        FeedbackMailer.MailComposer(
            context,
            FeedbackMailer.builder.buildEmailBody(context, gender, false) +
                "${context.getString(R.string.gmail_birth)} : $birth\n" +
                FeedbackMailer.builder.buildDeviceInfo(context) +
                "${context.getString(R.string.gmail_nickname)} : $nickName\n" +
                "[ $gender ]",
            ""
        ).sendWithCallback { callback?.onResult(it) }
    }


    /**
     * The url parameter is passed to showPopup even when it is missing, in which case it is null.
     */
    override fun cmd_show_popup(uri: Uri) {
        uri.getQueryParameter("url").run {
            WebLauncher
                .showPopup(context, this)
        }
    }

    /**
     * Opens the page in PopupActivity through the url extra; note that this command reads
     * urlString, not url.
     */
    override fun cmd_openURL(uri: Uri) {
        uri.getQueryParameter("urlString").run {
            val intent = Intent(context, PopupActivity::class.java)
            intent.putExtra("url", this)
            context.startActivity(intent)
        }
    }

    /**
     * The constant 12 is passed on to WebLauncher unchanged, as in every other openUrl call in
     * this class.
     */
    override fun cmd_open_url(uri: Uri) {
        uri.getQueryParameter("url").run {
            WebLauncher.openUrl(context, 12, this)
        }
    }

    /**
     * A missing tab gives 0. A non-numeric tab makes parseInt throw, which, through route, is
     * logged by route's generic handler.
     */
    override fun cmd_openMenu(uri: Uri) {
        val tabCode = uri.getQueryParameter("tab")?.run {
            Integer.parseInt(this)
        }?.toInt() ?: 0

        // Launches once for every CommandType whose command equals the code, using that entry's
        // main tab position. If no entry matches, nothing happens.
        for (tab in CommandType.entries) {
            if (tab.command == tabCode) {
                tab.run {
                    val position = mainTabEnum.position
                    MainLandingData(position, tabCode).run {
                        CommandLauncher.launch(this, context)
                    }
                }
            }
        }
    }

    /**
     * Shares plain text through the system chooser; failures, for example no matching activity,
     * are logged and recorded instead of thrown.
     */
    override fun cmd_shareLink(uri: Uri) {
        try {
            val text = uri.getQueryParameter("text")
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }

            // The chooser reports the chosen target to LinkShareReceiver through this
            // PendingIntent's IntentSender. FLAG_UPDATE_CURRENT reuses request code 1, so each
            // share replaces the previous pending intent.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                1,
                Intent(context, LinkShareReceiver::class.java),
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            context.startActivity(
                Intent.createChooser(
                    intent,
                    null,
                    pendingIntent.intentSender
                )
            )
        } catch (e: Exception) {
            Log.e(TAG, "cmd_shareLink: error", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Both parameters default to an empty string. An empty name stops the command after logging to
     * Crashlytics, so no event is sent without a name.
     */
    override fun cmd_sendFirebaseEvent(uri: Uri) {
        val parser = JsonParser()
        val eventName = uri.getQueryParameterOrDefault("name", "")
        val eventData = uri.getQueryParameterOrDefault("data", "")

        if (eventName.isEmpty()) {
            FirebaseCrashlytics
                .getInstance()
                .log("cmd_sendFirebaseEvent")
            FirebaseCrashlytics
                .getInstance()
                .recordException(Exception("event-name is empty"))
            return
        }

        // Malformed data throws a JSON syntax error here, before any event is logged. Through
        // route it is caught there.
        val element: JsonElement = parser.parse(eventData)
        // Only a JSON object becomes event parameters; an array or a primitive still sends the
        // event, but with an empty Bundle.
        if (element is JsonObject) {
            AnalyticsLogger
                .logAnalyticsEvent(AnalyticsLogger.toBundle(element), eventName)
        } else {
            AnalyticsLogger
                .logAnalyticsEvent(Bundle(), eventName)
        }
    }

    /**
     * Same name check and JSON handling as cmd_sendFirebaseEvent, but the event goes to the
     * Airbridge tracker, which takes the JsonObject as it is.
     */
    override fun cmd_sendAirbridgeEvent(uri: Uri) {
        val parser = JsonParser()
        val eventName = uri.getQueryParameterOrDefault("name", "")
        val eventData = uri.getQueryParameterOrDefault("data", "")

        if (eventName.isEmpty()) {
            FirebaseCrashlytics
                .getInstance()
                .log("cmd_sendAirbridgeEvent")
            FirebaseCrashlytics
                .getInstance()
                .recordException(Exception("event-name is empty"))
            return
        }

        val element: JsonElement = parser.parse(eventData)
        if (element is JsonObject) {
            airBridgeUtils.trackEvent(element, eventName)
        } else {
            airBridgeUtils.trackEvent(JsonObject(), eventName)
        }
    }

    /**
     * Kept only so the URI host still resolves to a method; it does nothing.
     */
    @DeprecatedCommand
    override fun cmd_sendBranchEvent(uri: Uri) = Unit

    /**
     * Opens the home tab on the NearbyTab.MAKERS category; unlike most landing commands, the URI
     * is not passed on.
     */
    override fun cmd_markers(uri: Uri) {
        CommandLauncher.launch(CommandLauncher.createLandingData(
            tab=MainTab.HOME,
            category=NearbyTab.MAKERS.identifier,
            uri=null
        ), context)
    }

    /**
     * A missing refer_from becomes "default" and a missing other_user_idx becomes -1. The profile
     * is opened for result with OPEN_PROFILE_REQ_CODE.
     */
    override fun cmd_open_native_profile(uri: Uri) {
        try {
            context.run {
                val referFrom = uri.getQueryParameter("refer_from") ?: "default"
                val otherUserIdx = uri.getQueryParameterValue("other_user_idx", -1)

                val intent = ProfileActivityContract.createIntent(
                    context,
                    ProfileArgs(referFrom=referFrom, userIdx=otherUserIdx)
                )

                ActivityUtils.startActivityForResultSafely(OPEN_PROFILE_REQ_CODE, context, intent)
            }
        } catch (e: KeyNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Shared by the three marker commands. Both marker_type and marker_idx must be present as
     * integers; if either is missing, it falls back to the COMMAND_TODAY landing on the main
     * screen.
     */
    private fun openMarkerOrToday(uri: Uri) {
        val markerType = uri.getQueryParameterIntOrNull("marker_type")
        val markerIdx = uri.getQueryParameterIntOrNull("marker_idx")
        if (markerType == null || markerIdx == null) {
            context.run {
                CommandType.COMMAND_TODAY.run {
                    MainLandingData(mainTabEnum.position, command).run {
                        CommandLauncher.launch(this, context)
                    }
                }
            }
        } else  {
            context.run {
                startActivity(MyIdealTypeActivity.createIntent(this, markerType.toInt(), markerIdx.toInt()))
            }
        }
    }

    override fun cmd_marker_charming(uri: Uri) {
        openMarkerOrToday(uri)
    }

    override fun cmd_marker_taste(uri: Uri) {
        openMarkerOrToday(uri)
    }

    override fun cmd_marker_location(uri: Uri) {
        openMarkerOrToday(uri)
    }

    /**
     * Opens the intro screen without reading any parameter.
     */
    override fun cmd_recommend_markers(uri: Uri) {
        context.run {
            Intent(this, MyIdealTypeIntroActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    override fun cmd_video_feed(uri: Uri) = Unit

    /**
     * With the playground enabled, the solo-gram category opens under the PLAYGROUND tab;
     * otherwise the same category opens under COMMUNITY. The URI is passed along in both cases.
     */
    override fun cmd_sologram(uri: Uri) {
        context.run {
            if (preferenceManager.isPlaygroundEnabled()) {
                CommandLauncher.launch(CommandLauncher.createLandingData(
                    tab=MainTab.PLAYGROUND,
                    category=DateCategory.SOLO_GRAM.idenetifier,
                    uri=uri
                ), context)
            } else {
                CommandLauncher.launch(CommandLauncher.createLandingData(
                    tab=MainTab.COMMUNITY,
                    category=DateCategory.SOLO_GRAM.idenetifier,
                    uri=uri
                ), context)
            }

        }
    }

    override fun cmd_face_chat(uri: Uri) = Unit

    override fun cmd_live_chat(uri: Uri) = Unit

    /**
     * Passes no URI, so the live category opens without any parameters from the link.
     */
    override fun cmd_live(uri: Uri) {
        CommandLauncher.launch(CommandLauncher.createLandingData(
            tab=MainTab.HOME,
            category=NearbyTab.LIVE.identifier
        ), context)
    }

    /**
     * dest defaults to an empty string; the recall and fast-matching extras are always false from
     * this command.
     */
    override fun cmd_voice_chat(uri: Uri) {
        (uri.getQueryParameter("dest") ?: "").run {
            val voiceChatIntent = Intent(context, VoiceChatIntroActivity::class.java)
            voiceChatIntent.putExtra("isRecall", false)
            voiceChatIntent.putExtra("isFastMatching", false)

            context.startActivity(voiceChatIntent.putExtra("dest", this))
        }
    }

    /**
     * Opens the nearby category of the home tab and passes the URI along.
     */
    override fun cmd_checkin_now(uri: Uri) {
        CommandLauncher.launch(CommandLauncher.createLandingData(
            tab=MainTab.HOME,
            category=NearbyTab.NEARBY.identifier,
            uri=uri
        ), context)
    }

    /**
     * Opens the together category of the home tab and passes the URI along.
     */
    override fun cmd_together(uri: Uri) {
        CommandLauncher.launch(CommandLauncher.createLandingData(
            tab=MainTab.HOME,
            category=NearbyTab.TOGETHER.identifier,
            uri=uri
        ), context)
    }


    /**
     * Uses startActivityWithFlag, so a BlockFriendsMainActivity already in the task is brought
     * back instead of stacked again.
     */
    override fun cmd_contact_block(uri: Uri) {
        Intent(context, BlockFriendsMainActivity::class.java).startActivityWithFlag()
    }

    /**
     * Needs both an Activity and a body parameter; without either, no toast is shown.
     */
    override fun cmd_display_toast(uri: Uri) {
        try {
            activity?.let { currentActivity ->
                uri.getQueryParameter("body")?.let { body ->
                    val duration = min(
                        uri.getQueryParameterValue("time", 2000),
                        3500
                    )

                    // The duration above is capped at 3500 ms: time=5000 gives 3500, a missing
                    // time gives 2000, and time=1000 stays 1000.
                    val toastHelper: Toaster by ToastHelperProvider.toastHelper(currentActivity)
                    // The returned toast is kept so the coroutine below can cancel it early.
                    val toast = toastHelper.showToast(body, 1)

                    // Cancels the toast once the requested display time has passed.
                    GlobalScope.launch {
                        delay(duration.toLong())
                        toast.cancel()
                    }
                }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }


    override fun cmd_updateApp(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=" + context.packageName)
        context.startActivity(intent)
    }

    /**
     * The query may be null; it is passed to the search screen as it is.
     */
    override fun cmd_profile_search(uri: Uri) {
        try {
            val query = uri.getQueryParameter("query")
            context.startActivity(ProfileSearchActivity.createIntent(this.context, query))
        } catch (e: Exception) {
            FirebaseCrashlytics
                .getInstance()
                .recordException(e)
        }

    }

    /**
     * Closes the calling activity, if there is one; with a plain context it does nothing.
     */
    override fun cmd_hideNotificationBoard(uri: Uri) {
        activity?.finish()
    }

    /**
     * Needs an Activity, since the dialog is attached to it.
     */
    override fun cmd_induce_push_dialog(uri: Uri) {
        if (activity == null) {
            return
        }

        try {
           // If notifications are already allowed, the callback gets already_authorized and no
           // dialog is built.
           if (NotificationPermissionChecker(context).notificationManager.areNotificationsEnabled()) {
               callback
                   ?.onResult(CommandResult(true, StatusResponse("already_authorized")))
           } else {
               // The dialog content comes from the json parameter, parsed into NotificationPrompt.
               val dialog = EncourageNotificationDialog(
                   activity=activity,
                   model=Gson()
                       .fromJson(
                           uri.getQueryParameter("json"),
                           NotificationPrompt::class.java
                       )
               )
               notificationEncouragePopup = dialog
               // Shows the dialog only if it is not already on screen.
               if (!dialog.isShowing) {
                   dialog.show()
               }
           }
        } catch (e: Exception) {
            FirebaseCrashlytics
                .getInstance()
                .recordException(e)
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings back an existing SettingAccountActivity with the logout
     * flag instead of opening a second one.
     */
    override fun cmd_dropOut(uri: Uri) {
        try {
            Intent(context, SettingAccountActivity::class.java)
                .apply {
                putExtra("logout_extra_key", true)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }.also {
                context.startActivity(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics
                .getInstance()
                .recordException(e)
        }
    }

    /**
     * Starts the receipt re-check; the outcome reaches the callback later, from
     * handleRestoreResult or handleValidationError.
     */
    override fun cmd_checkNotConfirmedReceipt(uri: Uri) {
        existedFaultValidation()
    }

    /**
     * The close event goes to the callback before the activity is finished.
     */
    override fun cmd_pop(uri: Uri) {
        callback?.onResult(CommandResult(true, CloseEvent(0)))
        activity?.finish()
    }

    /**
     * Same behaviour as cmd_pop.
     */
    override fun cmd_closeDialog(uri: Uri) {
        callback?.onResult(CommandResult(true, CloseEvent(0)))
        activity?.finish()
    }

    /**
     * RESULT_OK is set before finish, because an activity's result must be set before it finishes
     * to reach the activity that started it.
     */
    override fun cmd_community_pop_with_refresh(uri: Uri) {
        // Prints the current thread's stack trace to standard error.
        Thread.dumpStack()
        callback?.onResult(CommandResult(true, CloseEvent(0)))
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Logs a Facebook app event named by the name parameter; errors are recorded and not thrown.
     */
    override fun cmd_send_fb_event(uri: Uri) {
        try {
            val data = uri.getQueryParameter("name")
            AppEventsLogger.newLogger(context).logEvent(data)
        } catch (e: Exception) {
            FirebaseCrashlytics
                .getInstance()
                .recordException(e)
        }
    }

    /**
     * A missing user_idx becomes 0. A non-numeric one throws NumberFormatException, which is not a
     * KeyNotFoundException, so it leaves this method and, through route, is logged there.
     */
    override fun cmd_sendInterest(uri: Uri) {
        try {
            val userIdx = uri.getQueryParameter("user_idx")?.toInt() ?: 0
            val nickName = uri.getQueryParameter("nickname") ?: ""
            val profileImageUrl = uri.getQueryParameter("thumbnail") ?: ""
            val intent = WriteInterestMessageActivity.createIntent(
                context = context,
                nickname = nickName,
                thumbnailUrl = profileImageUrl,
                userIdx = userIdx
            )
            context.startActivity(intent)
        } catch (e: KeyNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun cmd_setting(uri: Uri) {
        context.startActivity(Intent(context, SettingActivity::class.java))
    }

    override fun cmd_showNotificationBoard(uri: Uri) {
        val intent = Intent(context, AlertPanelActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Works only with an Activity. A missing user_idx does nothing, and a non-integer user_idx
     * returns from the whole command.
     */
    override fun cmd_openChatRoom(uri: Uri) {
        activity?.run {
            try {
                uri.getQueryParameter("user_idx")?.run {
                    val intIdx = toIntOrNull() ?: return

                    val intent = uri.getQueryParameter("popToRoot")
                    val goToRootAfterMoveToChatRoom = intent?.toIntOrNull() ?: 0

                    val isSupportCsChat = uri.getBooleanQueryParameter("is_support_cs_chat", false)
                    val source = uri.getQueryParameter("source")

                    try {
                        if (!isSupportCsChat) {
                            // Inside these run blocks, this is the activity and then the string,
                            // so the manager's context is named through the outer class label.
                            ChatActivity.createIntent(intIdx, this@CommonDorvaliaCommandManager.context).run {
                                ActivityUtils.startActivitySafely(this@CommonDorvaliaCommandManager.context, this)
                            }
                        } else {
                            // With is_support_cs_chat=true, the index is sent as center_idx to the
                            // CS center screen together with source, instead of opening an
                            // ordinary chat room.
                            CSCenterActivity::class.java.run {
                                Intent(this@CommonDorvaliaCommandManager.context, this).run {
                                    putExtra("center_idx", intIdx)
                                    putExtra("source", source)

                                    this@CommonDorvaliaCommandManager.context.startActivity(this)
                                }
                            }
                        }
                        // Only popToRoot=1 finishes the calling activity after the new screen
                        // starts; a missing or other value leaves it open. finish here acts on the
                        // activity that receives the outer run.
                        if(goToRootAfterMoveToChatRoom == 1) {
                            finish()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics
                            .getInstance()
                            .recordException(e)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics
                    .getInstance()
                    .recordException(e)
            }
        }
    }

    /**
     * The return inside context.run leaves the whole command, so without an Activity nothing
     * opens.
     */
    override fun cmd_openChatRoomList(uri: Uri) {
        context.run {
            if (activity == null) {
                return
            }

            try {
                // With the playground enabled, the chat list opens as the COMMAND_FRIEND_FROM_PUSH
                // landing with the URI; otherwise ChatListActivity opens directly with
                // is_from_push set to false.
                if (preferenceManager.isPlaygroundEnabled()) {
                    CommandType.COMMAND_FRIEND_FROM_PUSH.run {
                        CommandLauncher.launch(
                            MainLandingData(
                                mainTabEnum.position,
                                "",
                                command,
                                uri
                            ),
                            this@CommonDorvaliaCommandManager.context
                        )
                    }
                } else {
                    val intent = Intent(this, ChatListActivity::class.java)
                        .putExtra("is_from_push", false)
                    context.startActivity(intent)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics
                    .getInstance()
                    .recordException(e)
            }
        }
    }

    /**
     * other_user_idx is required as an integer: when it is missing or invalid, the !! throws and
     * the command stops. photobook_idx defaults to -1, which means no particular book.
     */
    override fun cmd_photobook(uri: Uri) {
        context.run {
            val userIdx = uri.getQueryParameterIntOrNull("other_user_idx")!!
            val photoBookIdx = uri.getQueryParameterValue("photobook_idx", -1)
            val referFrom = uri.getQueryParameter("refer_from") ?: ""
            referFrom
                .also {
                    // isMe is true when the requested user is the signed-in user, as reported by
                    // FeatureFlagState.
                    val isMe = userIdx == FeatureFlagState(context).userIdx()

                    // A non-negative photobook_idx opens that book; -1 or less opens the photobook
                    // without an index.
                    if (photoBookIdx >= 0) {
                        // When referFrom is web_profile, the screen opens for result with
                        // REQUEST_REFRESH_MY_PROFILE's code so the caller can refresh the profile;
                        // any other referrer starts it normally.
                        if (TextUtils.equals(it, "web_profile")) {
                            val intent = PhotobookIntents.createIntent(this, userIdx, isMe, it, photoBookIdx)
                            ActivityUtils.startActivityForResultSafely(RequestAction.REQUEST_REFRESH_MY_PROFILE.actionCode, this, intent)
                        } else {
                            ActivityUtils.startActivitySafely(this, PhotobookIntents.createIntent(this, userIdx, isMe, it, photoBookIdx))
                        }
                    } else {
                        if (TextUtils.equals(it, "web_profile")) {
                            val intent = PhotobookIntents.createIntent(this,  user_id=userIdx, isMe=isMe, referFrom=it)
                            ActivityUtils.startActivityForResultSafely(RequestAction.REQUEST_REFRESH_MY_PROFILE.actionCode, this, intent)
                        } else {
                            ActivityUtils.startActivitySafely(this, PhotobookIntents.createIntent(context=this, user_id=userIdx, isMe=isMe, referFrom=it))
                        }
                    }
                }
        }
    }

    /**
     * Opens the COMMAND_INTERESTED landing on that command's own main tab, with no URI.
     */
    override fun cmd_showInterestedMessages(uri: Uri) {
        CommandType.COMMAND_INTERESTED.run {
            MainLandingData(
                mainTabEnum.position,
                command
            )
                .run {
                    CommandLauncher.launch(this, this@CommonDorvaliaCommandManager.context)
                }
        }
    }

    /**
     * Only acts when user_idx is present. It uses the ALL_CARD tab position with the INTERESTED
     * command and passes the URI so the landing can read user_idx.
     */
    override fun cmd_showInterestedYourMessage(uri: Uri) {
        uri.getQueryParameter("user_idx")
            ?.let {
                MainLandingData(
                    CommandType.COMMAND_ALL_CARD.mainTabEnum.position,
                    "",
                    CommandType.COMMAND_INTERESTED.command,
                    uri
                )
                    .run {
                        CommandLauncher.launch(this, context)
                    }
            }
    }

    /**
     * A missing or non-integer user_idx ends the command without opening anything.
     */
    override fun cmd_showInterestedMyMessage(uri: Uri) {
        val userIdx = uri.getQueryParameter("user_idx")
            ?.toIntOrNull() ?: return

        context.startActivity(
            Intent(context, SentInterestMessageActivity::class.java)
                .putExtra("EXTRA_USER_IDX", userIdx)
        )
    }

    /**
     * is_not_first becomes null when it is missing or not an integer; from is passed as it is.
     */
    override fun cmd_showStore(uri: Uri) {
        val id = uri.getQueryParameter("from")
        val isNotShowMsg = uri.getQueryParameter("is_not_first")?.toIntOrNull()
        WebLauncher.openStore(context, "mobile/buy_candy", id, isNotShowMsg)
    }

    /**
     * Builds the dialog from the title, message and up to three buttons; a button is added only
     * when its *_button_title parameter is present. An Activity is preferred as the dialog
     * context.
     */
    private fun showAlertDialog(uri: Uri) {
        try {
            val sdkContext = activity ?: context
            val builder = AlertDialog.Builder(sdkContext)

                uri.getQueryParameter("title")?.also {
                    builder.setTitle(it)
                }

                uri.getQueryParameter("message")?.also {
                    builder.setMessage(it)
                }

                uri.getQueryParameter("positive_button_title")?.also {
                    // Each button dismisses the dialog, reports its name to the callback, and then
                    // runs its *_callback URI, if given, through executeCommandOrUrl. A nested
                    // command shares the same callback and can report a second result.
                    builder.setPositiveButton(it) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        callback?.onResult(CommandResult(true, SelectedButton("positive")))
                        uri.getQueryParameter("positive_button_callback")?.run {
                            executeCommandOrUrl(Uri.parse(this))
                        }
                    }
                }

                uri.getQueryParameter("negative_button_title")?.also {
                    builder.setNegativeButton(it) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        callback?.onResult(CommandResult(true, SelectedButton("negative")))
                        uri.getQueryParameter("negative_button_callback")?.run {
                            executeCommandOrUrl(Uri.parse(this))
                        }
                    }
                }

                uri.getQueryParameter("neutral_button_title")?.also {
                    builder.setNeutralButton(it) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        callback?.onResult(CommandResult(true, SelectedButton("netural")))
                        uri.getQueryParameter("neutral_button_callback")?.run {
                            executeCommandOrUrl(Uri.parse(this))
                        }
                    }
                }

                // Back press or an outside tap reports user_canceled instead of a button name.
                builder.setOnCancelListener {
                    callback?.onResult(CommandResult(true, SelectedButton("user_canceled")))
                }

            builder
                .setCancelable(true)
                .show()
        } catch (e: Exception) {
            // Records whether the context was an Activity, since showing a dialog from a
            // non-Activity context is a common cause of failure here.
            FirebaseCrashlytics.getInstance().log("activity is : ${context is Activity}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Posts to the main looper so the dialog is built and shown on the UI thread, whichever thread
     * the command arrived on.
     */
    override fun cmd_alert(uri: Uri) {
        Handler(Looper.getMainLooper()).post {
            showAlertDialog(uri)
        }
    }

    /**
     * A missing to parameter opens the MAIN tab view; voice_story_idx is passed as null when it is
     * missing or not an integer.
     */
    override fun cmd_your_voice(uri: Uri) {
        context.run {
            val voiceView = uri.getQueryParameter("to")
            val voiceIdx = uri.getQueryParameterIntOrNull("voice_story_idx")

            context.startActivity(
                VoiceMessageActivity.VoiceMessageIntents.createIntent(
                    context=this,
                    tab=voiceView ?: VoiceMessageActivity.Tab.MAIN.view,
                    voiceStoryIdx=voiceIdx
                )
            )
        }
    }

    /**
     * Hands the url to any app that can view it; a missing url does nothing, and failures are only
     * printed.
     */
    override fun cmd_openBrowser(uri: Uri) {
        try {
            val url = uri.getQueryParameter("url") ?: return
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The callback gets success with the copied text, or failure with an empty ClipboardResult
     * when text is null or empty. The msg toast is shown independently of the copy result.
     */
    override fun cmd_copyClipboard(uri: Uri) {
        val textToCopy = uri.getQueryParameter("text")
        val message = uri.getQueryParameter("msg")

        if (!TextUtils.isEmpty(textToCopy)) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager

            val clip: ClipData = ClipData.newPlainText(CLIPBOARD_TEXT_LABEL, textToCopy)

            clipboard.setPrimaryClip(clip)

            callback
                ?.onResult(CommandResult(true, ClipboardResult(textToCopy.orEmpty()), false))
        } else {
            callback
                ?.onResult(CommandResult(false, ClipboardResult(""), false))
        }

        if (!message.isNullOrEmpty()) {
            // The toast needs an Activity; with a plain context, the copy still happens but no
            // message appears.
            activity?.run {
                val toastHelper: Toaster by ToastHelperProvider.toastHelper(this)
                toastHelper.showToast(message, 1)
            }
        }
    }

    /**
     * Logs a Facebook app event under the given name, the same as cmd_retention.
     */
    override fun cmd_firstTimeExperience(uri: Uri) {
        try {
            val name = uri.getQueryParameter("name")

            val logger = AppEventsLogger.newLogger(context)
            logger.logEvent(name)
        } catch (e: KeyNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun cmd_retention(uri: Uri) {
        try {
            val name = uri.getQueryParameter("name")

            val logger = AppEventsLogger.newLogger(context)
            logger.logEvent(name)
        } catch (e: KeyNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * SINGLE_TOP passes the code to an EmailVerificationActivity already on top through
     * onNewIntent instead of creating another. A missing code is sent as an empty string.
     */
    override fun cmd_email_auth(uri: Uri) {
        try {
            val authCode = uri.getQueryParameter("auth_code") ?: ""
            val intent = Intent(context, EmailVerificationActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("authCode", authCode)
            }
            context.startActivity(intent)
        } catch (e: KeyNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun cmd_rate_user(uri: Uri) {
        context.run {
            Intent(context, RateUserActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    /**
     * muted defaults to 1, so playback starts muted unless the link gives another value; muted=0
     * gives isMuted=false.
     */
    override fun cmd_playVideo(uri: Uri) {
        val videoIntent = Intent(context, SelfMeetingPlayerActivity::class.java)
        try {
            val url = uri.getQueryParameter("video")
            val isMuted = uri.getQueryParameterValue("muted", 1)

            videoIntent.putExtra("mediaUrl", url)
            videoIntent.putExtra("isMuted", isMuted == 1)
            context.startActivity(videoIntent)
        } catch (e: KeyNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun cmd_edit_profile(uri: Uri) {
        context.startActivity(Intent(context, MyProfileActivity::class.java))
    }

    /**
     * Opens the love-knowledge category under PLAYGROUND when the playground is enabled, otherwise
     * under COMMUNITY; no URI is passed.
     */
    override fun cmd_love_knowledge(uri: Uri) {
        context.run {
            if (preferenceManager.isPlaygroundEnabled()) {
                CommandLauncher.launch(CommandLauncher.createLandingData(
                    tab=MainTab.PLAYGROUND,
                    category=DateCategory.LOVE_KNOWLEDGE.idenetifier
                ), context)
            } else {
                CommandLauncher.launch(CommandLauncher.createLandingData(
                    tab=MainTab.COMMUNITY,
                    category=DateCategory.LOVE_KNOWLEDGE.idenetifier
                ), context)
            }
        }
    }

    /**
     * Same tab choice as cmd_love_knowledge, for the self-meeting category.
     */
    override fun cmd_self_meeting(uri: Uri) {
        context.run {
            if (preferenceManager.isPlaygroundEnabled()) {
                CommandLauncher.launch(CommandLauncher.createLandingData(
                    tab=MainTab.PLAYGROUND,
                    category=DateCategory.SELF_MEETING.idenetifier
                ), context)
            } else {
                CommandLauncher.launch(CommandLauncher.createLandingData(
                    tab=MainTab.COMMUNITY,
                    category=DateCategory.SELF_MEETING.idenetifier
                ), context)
            }
        }
    }

    /**
     * Opens SelfieLabProfileActivity with startActivityWithFlag; a failure is printed and
     * recorded.
     */
    override fun cmd_selfie(uri: Uri) {
        try {
            Intent(context, SelfieLabProfileActivity::class.java).startActivityWithFlag()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * sdk selects the offerwall and defaults to tnk, which falls through to Offerwall.show;
     * sdk_idx is the reference id passed to the chosen SDK.
     */
    override fun cmd_offerwall(uri: Uri) {
        val offerwallType = uri.getQueryParameter("sdk") ?: "tnk"
        val referenceID = uri.getQueryParameter("sdk_idx") ?: ""

        when(offerwallType) {
            "nas" -> {
                // Writes settings into the NStationSDK preference file and then launches
                // NStationActivity.
                context.run {
                    // Only a non-empty sdk_idx creates a fresh editor and stores the user id and
                    // keys.
                    if (!TextUtils.isEmpty(referenceID)) {
                        val sharedPreferences = getSharedPreferences("NStationSDK", Context.MODE_PRIVATE)

                        disSetEditor = sharedPreferences.edit()

                        // Writing null for a key removes it, per SharedPreferences.Editor.
                        disSetEditor
                            .putString("PREFER_CB_PARAM", null as String?).apply()

                        disSetEditor
                            .putInt("PREFER_MKEY", 1061)

                        disSetEditor
                            .putInt("PREFER_MCKEY_OFFERWALL", 10203)

                        disSetEditor
                            .putInt("PREFER_MCKEY_CAROUSEL", -1)

                        disSetEditor
                            .putString("PREFER_USER_ID", referenceID)

                        disSetEditor
                            .putInt("PREFER_APP_ICON", 0)

                        disSetEditor.apply()
                    }

                    // These three display settings are written on every nas launch, whether or not
                    // sdk_idx was given.
                    disSetEditor
                        .putInt("PREFER_LIST_DISPLAY_TYPE", 1)
                        .apply()

                    disSetEditor
                        .putInt("PREFER_BENEFITS_DISPLAY_TYPE", 1)
                        .apply()

                    disSetEditor
                        .putBoolean("PREFER_PRIVACY_POPUP", true)
                        .apply()

                    val intent = Intent(this, NStationActivity::class.java)
                    startActivity(intent)
                }
            }

            "tap_joy" -> {
                // When connected, ready content is shown at once. Otherwise Offerwall.isShowing is
                // set before content is requested, and the command returns in both cases.
                if (TapjoyConnection.current().isConnected) {
                    if (Offerwall.placement.isContentReady) {
                        Offerwall.placement.showContent()
                        return
                    }
                    Offerwall.isShowing = true
                    Offerwall.placement.requestContent()
                    return
                }
                // Without a connection, setup is called with the reference id instead of showing
                // anything.
                Offerwall.setup(context, referenceID, false)
            }

            else -> Offerwall.show(context, referenceID)
        }
    }

    /**
     * Only media=pangle is handled; data must be a JSON object with string type and placement_id
     * fields, and missing fields throw.
     */
    override fun cmd_thirdPartyAd(uri: Uri) {
        val medium = uri.getQueryParameter("media")
        val adData = uri.getQueryParameter("data")

        if (medium == "pangle") {
            val ad             = Gson().fromJson(adData, JsonObject::class.java)

            val adType         = ad.get("type").asString
            val adPlacementId  = ad.get("placement_id").asString

            // Needs an Activity, and an AppCompatActivity below, because the interstitial listener
            // is given one; other activities are skipped.
            val currentActivity = activity ?: return

            (currentActivity as? AppCompatActivity)
                ?.let { appCompatActivity ->
                    ThirdPartyAdResponse(
                        media = medium,
                        data = ThirdPartyAdResponse.Data(
                            type         = adType,
                            placementId  = adPlacementId
                        )
                    ).apply {
                        when (media) {
                            "admob" -> return
                            "pangle" -> {
                                // Loads an interstitial for the placement id; showing it is left
                                // to PangleInterstitialListener.
                                val request = PAGInterstitialRequest()
                                data.placementId?.let {
                                    PAGInterstitialAd.loadAd(
                                         /* slotId */  it,
                                         /* request */ request,
                                         /* listener */ PangleInterstitialListener(activity=appCompatActivity)
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * The go_to extra tells SettingActivity to open its notification section; CLEAR_TOP with
     * SINGLE_TOP reuses an existing settings screen.
     */
    override fun cmd_showNotificationSetting(uri: Uri) {
        try {
            val intent = Intent(context, SettingActivity::class.java)
            intent.putExtra("go_to", "notification_setting")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * user_idx is passed as a string extra under other_user_idx, and both extras may be null.
     */
    override fun cmd_showDialog(uri: Uri) {
        val userIdx = uri.getQueryParameter("user_idx")
        val situation = uri.getQueryParameter("situation")
        val intent = Intent(context, WebDialogActivity::class.java)
        intent.putExtra("other_user_idx", userIdx)
        intent.putExtra("situation", situation)
        context.startActivity(intent)
    }

    /**
     * Creates the shared PopupManager on first use and stores it in PopupManager.instance, so
     * later calls reuse it.
     */
    override fun cmd_showPointAccPopup(uri: Uri) {
        try {
            val point = uri.getQueryParameter("point")
            val text = uri.getQueryParameter("text")

            var popupManager = PopupManager.instance
            if (popupManager == null) {
                popupManager = PopupManager()
                PopupManager.instance = popupManager
            }
            popupManager.showGetPointPopup(context, point, text)
        } catch (e: KeyNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP: if the target activity is already in the task, the activities
     * above it are cleared and the existing one gets onNewIntent instead of a new copy. Returns
     * the same intent.
     */
    private fun Intent.startActivityWithFlag(): Intent {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(this)

        return this
    }

    /**
     * Verifies saved local receipts and Play Store purchases on an IO thread and handles the
     * merged result on the main thread. zipWith waits for both lists; an error from either one
     * goes to handleValidationError.
     */
    private fun existedFaultValidation() {
        // The BiFunction turns both lists into one message of product names, which
        // handleRestoreResult receives.
        getExistedFaultValidationFromLocalSingle()
            .zipWith(
                getExistedFaultValidationFromPlayStoreSingle(),
                BiFunction(::getSuccessValidationMessage)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                // Runs on success and on error, clearing the helper's purchases and ending the
                // billing connection; with no Activity, the helper is null and nothing is cleared.
                billingItemHelper?.run {
                    purchases.clear()
                    billingClient.endConnection()
                }
            }
            .subscribe(::handleRestoreResult, ::handleValidationError)
    }

    // Re-verifies receipts saved locally; the ones that still fail stay saved for the next check.
    private fun getExistedFaultValidationFromLocalSingle(): Single<List<VerifyPayload>> {
        // Each receipt is checked with its own verifyPhone call, using the token from
        // inAppValidation's preference manager.
        val repository = mobileRepository

        // Saved receipts are stored as a JSON array of PayloadItem under this key; a missing key
        // gives an empty list.
        val savedItems = inAppValidation.preferenceManager.prefs
            .getString("const validation_file", null)
            ?.let { Gson().fromJson(it, Array<PayloadItem>::class.java)?.toList() }
            ?: emptyList()

        // Each verification is paired with its saved item, so the result can tell which item
        // failed.
        val validations = savedItems
            .map { it as PayloadItem }
            .map { item ->
                repository
                    .verifyPhone(
                        item.originalJson,
                        item.signature,
                        item.developerPayload,
                        inAppValidation.preferenceManager.getUserToken()
                    )
                    .zipWith(
                        Single.just(item),
                        BiFunction { payload: VerifyPayload, savedItem: PayloadItem -> Pair(savedItem, payload) }
                    )
            }

        // With no saved items, Single.zip over an empty list signals NoSuchElementException in
        // RxJava 2; onErrorResumeNext below turns that into an empty list.
        return Single.zip(validations) { results -> results.mapNotNull { it as? Pair<*, *> } }
            .map { pairs ->
                val failedItems = ArrayList<PayloadItem>()
                // Items whose payload is not successful are kept. For example, saved [A, B] where
                // only A verifies gives [B] written back.
                for (pair in pairs) {
                    val item = pair.first as? PayloadItem
                    val payload = pair.second as? VerifyPayload
                    if (payload?.isSuccessful == true || item == null) {
                        continue
                    }
                    failedItems.add(item)
                }
                // Overwrites the saved list, so receipts that verified are dropped and the rest
                // are retried on the next check.
                inAppValidation.preferenceManager.putString("const validation_file", Gson().toJson(failedItems))

                // The returned list holds the payload of every item, whatever its isSuccessful
                // value.
                pairs.mapNotNull { it.second as? VerifyPayload }
            }
            .onErrorResumeNext(Function(::onLocalError))
    }

    /**
     * Connects to billing, reads the purchases to consume, and verifies each one through
     * playStoreBridge. flatMap does not keep the order of the purchases in its results. Without a
     * billing helper, this returns an empty list.
     */
    private fun getExistedFaultValidationFromPlayStoreSingle(): Single<List<VerifyPayload>> =
        billingItemHelper
            ?.run {
                /* source */ startConnection()
                    .andThen(startConnection().andThen(Single.create(BillingConnectionCreator(this))))
                    .flatMap(this::getConsumesAsyncSingle)
                    .toFlowable()
                    .flatMap { purchases: List<Purchase> ->
                        Flowable.fromIterable(purchases)
                            .flatMap { purchase: Purchase -> playStoreBridge(purchase) }
                    }
                    .toList()
                    .onErrorResumeNext(Function(::onPlayStoreError))
            }
            ?: Single.just(emptyList<VerifyPayload>())


    /**
     * Any error reaching the subscriber reports validation_failed; only NetworkErrorException gets
     * this far, because the other errors are turned into empty lists upstream.
     */
    private fun handleValidationError(throwable: Throwable) {
        callback?.onResult(CommandResult(false, StatusResponse("validation_failed")))
    }

    /**
     * Verifies a single Play Store purchase with this manager's user token; it is wrapped as a
     * Flowable so it can be merged in the flatMap above.
     */
    private fun playStoreBridge(purchase: Purchase) = mobileRepository
        .verifyPhone(
            /* payload */         purchase.originalJson,
            /* signature */       purchase.signature,
            /* developerPayload*/ purchase.developerPayload,
            /* sessionId */       preferenceManager.getUserToken()
        )
        .toFlowable()

    /**
     * Play Store results come first, then local ones, each shown as [product name] on its own
     * line. For example, store [B] and local [A] give "[B]\n[A]". Two empty lists give an empty
     * string.
     */
    private fun getSuccessValidationMessage(
        localVerifyResult: List<VerifyPayload>,
        playStoreVerifyResult: List<VerifyPayload>
    ): String {
        val list = ArrayList<VerifyPayload>().apply {
            addAll(playStoreVerifyResult)
            addAll(localVerifyResult)
        }

        return list.joinToString("\n") { "[${it.product.name}]" }
    }

    /**
     * Network errors are passed on so the whole check fails; any other error counts as no
     * purchases.
     */
    private fun onPlayStoreError(throwable: Throwable): SingleSource<List<VerifyPayload>> =
        if (throwable is NetworkErrorException) Single.error(throwable)
        else Single.just(emptyList())

    /**
     * Same rule as onPlayStoreError, for the locally saved receipts.
     */
    private fun onLocalError(throwable: Throwable): SingleSource<List<VerifyPayload>> =
        if (throwable is NetworkErrorException) Single.error(throwable)
        else Single.just(emptyList())

    /**
     * A non-blank message means at least one product came back: the callback gets restore_success
     * and the names are shown, formatted into payment_item_give. An empty result reports
     * receipt_empty.
     */
    private fun handleRestoreResult(result: String?) {
        if (!result.isNullOrBlank()) {
            val message = context.getString(R.string.payment_item_give).format(result)

            callback?.onResult(CommandResult(true, StatusResponse("restore_success")))

            DialogHelper.instance.showMessage(context, message)
            return
        }

        callback?.onResult(CommandResult(true, StatusResponse("receipt_empty")))
    }

    /**
     * Dialog button callbacks may hold either a command or a web address; commands go back through
     * route with the same callback.
     */
    private fun executeCommandOrUrl(uri: Uri) {
        if(isDorvaLiaScheme(uri)) {
            executeCommand(uri=uri, context=context, callback=callback)
        } else {
            WebLauncher.openUrl(context, 12, uri.toString())
        }
    }

    /**
     * Needs an Activity, because kill_parent may finish it after the page opens.
     */
    override fun cmd_open_webview(uri: Uri) {
        if (activity == null) {
            return
        }

        try {
            val encodedUrl = uri.getQueryParameter("encoded_url")
            // toBoolean is true only for "true", ignoring case; any other value, or no value,
            // keeps the activity open.
            val killActivity = uri.getQueryParameter("kill_parent")?.toBoolean() ?: false

            // encoded_url is percent-decoded first, then Base64-decoded, and the bytes are read as
            // UTF-8 to give the address to open. A missing or invalid value throws and is recorded
            // below.
            URLDecoder.decode(encodedUrl, "utf-8")
                .run { Base64.decode(this, Base64.DEFAULT) }
                .run { String(bytes=this, charset=Charsets.UTF_8) }
                .also {
                    WebLauncher.openUrl(context, 12, it)
                }.apply {
                    // The activity finishes only after openUrl has been called.
                    if (killActivity) {
                        activity.finish()
                    }
                }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
