/*
 * Hosts the main screen: it inflates the layout, connects view-model state to observer classes,
 * and sends incoming intents, deep links and activity results to the right screen or tab. Creation
 * sets FLAG_SECURE and builds MainIntentData from the launch extras before anything touches the
 * view model. It then either asks for phone-state permission or goes straight to
 * handlePushAndEvents, which runs handleMainCommand, logs push and event data and refreshes. A new
 * intent replaces mainIntentData and reruns only handleMainCommand. Back presses go to the view
 * model's backPressedTime stream unless the start drawer is open.
 */
package com.DorvaLia.main.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import app.common.network.request.buildRequest
import app.core.DeviceInfo
import unnamed.AppInfo
import app.core.api.RequestBuilder
import app.core.api.remote.ApiMetadata
import app.core.api.remote.ApiMetadataRefreshTask
import app.core.api.remote.CandyApi
import app.core.databinding.ActivityMainBinding
import app.core.event.EventHub
import app.core.event.alarm.AlarmCanceler
import app.core.helper.permission.PermissionHelper
import app.core.main.data.LoadState
import app.core.main.data.MainCommand
import unnamed.MainIntentData
import app.core.main.data.RequestCode
import app.core.main.data.SubTab
import app.core.main.ui.AccountStateObserver
import app.core.main.ui.BackPressConsumer
import app.core.main.ui.BackPressErrorConsumer
import app.core.main.ui.BadgeStateObserver
import app.core.main.ui.CandyStateObserver
import app.core.main.ui.DropDialogOkListener
import app.core.main.ui.MainDrawerListener
import app.core.main.ui.NoticeStateObserver
import app.core.main.ui.ProfileStateObserver
import app.core.main.ui.ReleaseAccountClickListener
import app.core.main.ui.RightDrawerOpener
import unnamed.MainViewModel
import app.core.symbol.SymbolValue
import app.core.symbol.SymbolValueStore
import unnamed.BaseActivity2
import app.core.ui.feature.interest.InterestLetterEvent
import app.core.ui.feature.interest.InterestLetterListener
import app.core.ui.feature.interest.InterestLetterManager
import app.core.util.CandyCache
import app.core.util.CandyResponseHandler
import app.core.util.UserActionNotifier
import app.core.util.badge.TabBadgeRepository
import app.core.util.tracking.BranchParams
import app.core.util.tracking.EventLogger
import com.DorvaLia.Global
import com.DorvaLia.R
import com.DorvaLia.api.models.candy.Candy
import com.norlanor.presenter.chat_list.ChatListActivity
import com.DorvaLia.main.data.toLandingData
import com.DorvaLia.manager.CommonDorvaliaCommandManager
import com.DorvaLia.ui.InterestedMessagesActivity
import com.DorvaLia.ui.SettingActivity
import com.DorvaLia.util.extension.syncLocationSettings
import com.DorvaLia.web.WebActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import org.json.JSONObject
import unnamed.MainPermissionCallback

class MainActivity : BaseActivity2(), RightDrawerOpener {

    /**
     * Set in onCreate before setContentView; any access before onCreate throws because it is
     * lateinit.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Rebuilt from the intent extras in onCreate and again in onNewIntent, so it always reflects
     * the latest intent this activity received.
     */
    lateinit var mainIntentData: MainIntentData

    // MARK: View permissionHelper
    private val permissionHelper = PermissionHelper(this)

    // MARK: ViewModel
    private val viewModelDelegate: MainViewModel by lazy {
        ViewModelProviders.of(this, MainViewModel.Factory(mainIntentData)).get(MainViewModel::class.java)
    }

    /**
     * Read-only view of the lazy view model, so observers and listeners handed this activity can
     * reach its state and streams.
     */
    val viewModel: MainViewModel
        get() = viewModelDelegate

    // MARK: Events
    override fun openRightDrawer() {
        // Opens the end-side drawer from code. This still works while onCreate keeps the drawer
        // layout locked closed, because that lock only stops the user from swiping it open.
        binding.drawerLayout.openDrawer(GravityCompat.END)
    }

    // MARK: Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added before the content is set, so screenshots and screen recording of this window are
        // blocked from the first frame.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        binding = ActivityMainBinding.inflate(layoutInflater)
        // A launch with no extras gets an empty Bundle, so MainIntentData never receives null.
        val intentExtras = intent?.extras ?: Bundle()
        mainIntentData = MainIntentData(intentExtras)
        setContentView(binding.root)

        // Each state stream gets its own observer class bound to this activity. The back-press
        // subscription goes into the view model's disposables rather than a lifecycle observer.
        with(viewModel) {
            accountState.observe(this@MainActivity, AccountStateObserver(this@MainActivity))
            profileState.observe(this@MainActivity, ProfileStateObserver(this@MainActivity))
            candyState.observe(this@MainActivity, CandyStateObserver(this@MainActivity))
            badgeState.observe(this@MainActivity, BadgeStateObserver(this@MainActivity))
            noticeState.observe(this@MainActivity, NoticeStateObserver(this@MainActivity))
            disposables.add(
                backPressEvents.subscribe(
                    BackPressConsumer(this@MainActivity),
                    BackPressErrorConsumer(this)
                )
            )
        }

        // Users cannot swipe either drawer open. Drawers open only through code such as
        // openRightDrawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.addDrawerListener(MainDrawerListener(this))
        binding.mainViewAccountBlock.setOnReleaseAccountButtonClicked(ReleaseAccountClickListener(this))

        // When phone-state permission is needed, handlePushAndEvents is deferred until the
        // permission flow ends. onActivityResult picks it up under
        // ACTIVITY_REQUEST_CODE_WITH_PERMISSION_TUTORIAL. Otherwise it runs right away.
        if (viewModel.isPhonePermissionRequired()) {
            permissionHelper.request(
                MainPermissionCallback(0, this),
                MainPermissionCallback(1, this),
                RequestCode.ACTIVITY_REQUEST_CODE_WITH_PERMISSION_TUTORIAL.code,
                Manifest.permission.READ_PHONE_STATE
            )
        } else {
            handlePushAndEvents()
        }

        // Read-and-clear flag: the first creation after it was set clears it and cancels the four
        // named alarms once. Later creations skip this block until something sets the flag again.
        if (Global.instance.injector.critterConfiguration.getBoolean("is_show_reminder_push", false)) {
            Global.instance.injector.critterConfiguration.putBoolean("is_show_reminder_push", false)

            AlarmCanceler.cancel(
                this,
                "delayed_alarm_cancel_at_phone",
                "delayed_alarm",
                "interval_alarm",
                "countdown_alarm",
            )
        }

        // Fetch the candy balance only when it has not been loaded yet
        if (CandyCache.candy == null) {
            val candyApi = CandyApi.instance
            val onResponse = CandyResponseHandler(null)
            val requestBuilder = RequestBuilder.getInstance()
            // The request is built from the CandyApi URL and enqueued with the shared
            // RequestBuilder, and the response is parsed as Candy. Only the check above prevents a
            // repeat call.
            val request = buildRequest(candyApi.urlBuilder.build(), false, requestBuilder)
            RequestBuilder.getInstance().enqueue(request, onResponse, Candy::class.java)
        }

        // Interest letter events published under the "interest_letter" key are forwarded to the
        // shared InterestLetterManager for as long as the hub keeps this subscription.
        EventHub.getInstance().subscribe(
            InterestLetterListener(InterestLetterManager.instance),
            InterestLetterEvent::class.java,
            "interest_letter",
        )
        syncLocationSettings()

        // Open DeepLink URL if exists
        try {
            val branchUrl = BranchParams.url
            // An empty URL returns from onCreate right here, which also skips the reset at the
            // end. That is harmless, since the value is already empty.
            if (branchUrl.length == 0) {
                return
            }

            val url = Uri.parse(BranchParams.url)
            // Command URLs the manager recognises are handled in-app. Any other non-empty URL
            // opens in WebActivity. A parse or launch exception is logged to Crashlytics with the
            // URL and not rethrown.
            if (CommonDorvaliaCommandManager.canHandle(url)) {
                CommonDorvaliaCommandManager.handle(url, this)
            } else {
                val urlScheme = BranchParams.url
                if (!TextUtils.isEmpty(urlScheme)) {
                    val activityIntent = WebActivity.getWebOpenIntent(this, urlScheme)
                    startActivity(activityIntent)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .log("branch parameter open fail : ${BranchParams.url}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Once the URL is consumed, make sure it is forgotten
        BranchParams.url = ""
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent)

        val bundle = intent?.extras ?: Bundle()
        // Only mainIntentData is rebuilt. The lazy view model already exists, so its factory never
        // sees these new extras.
        mainIntentData = MainIntentData(bundle)
        binding.drawerLayout.closeDrawers()
        // Unlike the first launch, a new intent reruns only the command and landing routing. Push
        // analytics, event logging and refreshes are skipped.
        handleMainCommand()
    }

    override fun onResume() {
        super.onResume()
        // The visible tab's fragment is refreshed on every resume, including the first one after
        // onCreate.
        binding.mainTab.refreshCurrentFragment()
        // Posting to the navigation view delays the badge refresh until after onResume returns and
        // the queued main-thread work runs.
        binding.mainNavigation.post(PostResumeTask)

        // Only the start drawer is checked here. If it is open, the navigation state is updated
        // with false.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            viewModel.updateNavigation(false)
        }
    }

    override fun onStop() {
        super.onStop()
        lockManager!!
    }

    override fun onBackPressed() {
        // Back first closes an open start drawer. Otherwise the press time goes to the view model,
        // and BackPressConsumer decides whether to fall back to callSuperOnBackPressed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            viewModel.backPressedTime.onNext(System.currentTimeMillis())
        }
    }

    // Lets the back-press consumer fall back to the default back handling
    fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        lockManager!!
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes that RequestCode does not recognise leave after super has run.
        val requestRequestCode: RequestCode = RequestCode.fromCode(requestCode) ?: return

        when (requestRequestCode) {
            RequestCode.FRAGMENT_USER_PROFILE_REQUEST_CANDY_TABLE_BASE,
            RequestCode.FRAGMENT_USER_PROFILE_REQUEST_CANDY_MY_PAGE -> runOnUiThread {
                // A missing result Intent becomes an empty Bundle, so handleRequestCandyResult
                // always gets a non-null bundle.
                val extras = data?.extras ?: Bundle()
                handleRequestCandyResult(this, resultCode, extras)
            }
            RequestCode.ALBUM_UPLOAD -> hideLoadingDialog()
            RequestCode.ACTIVITY_REQUEST_CODE_WITH_PERMISSION_TUTORIAL -> {
                // The activity closes only when the permission is still missing and still
                // required. Otherwise the deferred handlePushAndEvents from onCreate runs now.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED &&
                    viewModel.isPhonePermissionRequired()
                ) {
                    finish()
                } else {
                    handlePushAndEvents()
                }
            }
            RequestCode.ELEVATETOR_DISCOUNT_ENTRANCE -> {
                // Cancelled or failed results are ignored. Only RESULT_OK triggers a view-model
                // refresh.
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                viewModel.refresh()
            }
            RequestCode.ACTIVITY_REFUND_CANDY -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                data ?: return
                try {
                    // The "snackbar" extra must be JSON with a "message" string. For example,
                    // {"message":"Refunded"} shows "Refunded" for the long duration. A missing
                    // extra returns silently, while bad JSON or a missing key is caught below.
                    val snackbarString = data.getStringExtra("snackbar") ?: return
                    val snackbarJson = JSONObject(snackbarString)
                    val messageString = snackbarJson.getString("message")
                    val snackbar = Snackbar.make(
                        binding.root,
                        messageString,
                        Snackbar.LENGTH_LONG
                    )
                    val snackView = snackbar.view
                    val tv = snackView.findViewById<TextView>(R.id.snackbar_text)
                    // API 23 and above center the text through text alignment. Older devices fall
                    // back to horizontal gravity on the same TextView.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    } else {
                        tv.gravity = Gravity.CENTER_HORIZONTAL
                    }
                    snackbar.show()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log(("candy refund snackbar error"))
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            else -> return
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results go to the helper, which calls the MainPermissionCallback pair registered in
        // onCreate.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {

        /**
         * The dialog cannot be cancelled, so only the OK button, handled by DropDialogOkListener,
         * dismisses it. If showing it throws, the exception is swallowed and no dialog appears.
         */
        fun showDropDialog(activity: MainActivity) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(
                activity.getString(
                    R.string.main_dialog_drop_title
                )
            )
                .setPositiveButton(android.R.string.ok, DropDialogOkListener(activity))
                .setCancelable(false)
            try {
                builder.create().show()
            } catch (ignored: Exception) {
            }
        }

        fun handleViewState(
            activity: MainActivity,
            viewState: LoadState,
            onSuccess: (data: Any?) -> Unit
        ) {
            // Because when is used as an expression, these four branches must cover every
            // LoadState. A Failure is only recorded to Crashlytics and shows nothing to the user.
            return when (viewState) {
                is LoadState.Finished -> {
                    activity.hideLoadingDialog()
                }

                is LoadState.Loading -> {
                    activity.showLoadingDialog()
                }

                is LoadState.Success -> {
                    onSuccess.invoke(viewState.data)
                }

                is LoadState.Failure -> {
                    FirebaseCrashlytics.getInstance().recordException(viewState.throwable)
                }
            }
        }

        fun handleRequestCandyResult(
            activity: MainActivity,
            resultCode: Int,
            bundle: Bundle
        ) {
            try {
                // Missing or null "other_user_idx" yields "". Nothing is stored unless the result
                // is RESULT_OK and the index is non-empty.
                val toUserIdx = bundle.getString("other_user_idx", "")
                if (resultCode == Activity.RESULT_OK) {
                    if (toUserIdx.isNotEmpty()) {
                        val symbolValueStore = SymbolValueStore.instance
                        val requestCandy = SymbolValue("REQUEST_CANDY", toUserIdx)
                        // Both maps are updated under the store's lock, so readers holding that
                        // lock see the value and symbol entries together.
                        synchronized(symbolValueStore.lock) {
                            symbolValueStore.byValue.put(requestCandy.value, requestCandy)
                            symbolValueStore.bySymbol.put(requestCandy.symbol, requestCandy)
                        }
                        // The notifier needs an Int. "123" notifies with 123, while "abc" is still
                        // stored above but sends no notification.
                        val userIdx = toUserIdx.toIntOrNull()
                        if (userIdx != null) {
                            UserActionNotifier.instance.onCandyRequested(activity, userIdx)
                        }
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    // MARK: Intent handling
    fun handleMainCommand() {
        val url = mainIntentData.commandUri()
        // A URL the command manager accepts is handled alone. The web URL, landing data and
        // command id in the extras are then ignored.
        if (CommonDorvaliaCommandManager.canHandle(url)) {
            CommonDorvaliaCommandManager.handle(url, this)
        } else {
            val urlScheme = mainIntentData.bundle.getString("url", "")
            if (!TextUtils.isEmpty(urlScheme)) {
                val activityIntent = WebActivity.getWebOpenIntent(this, urlScheme)
                startActivity(activityIntent)
            }

            // Landing from the extras is applied first. A command below may call handleLanding
            // again and override it.
            binding.mainTab.handleLanding(mainIntentData.landingData)

            // -1 means no command. Ids that match none of the branches below are ignored.
            val mainCommandId = mainIntentData.bundle.getInt("command", -1)
            if (mainCommandId != -1) {
                if (mainCommandId == MainCommand.COMMAND_ALL_CARD.command) {
                    val landingData =
                        MainCommand.COMMAND_ALL_CARD.mainTabEnum.toLandingData()
                    binding.mainTab.handleLanding(landingData)
                } else if (mainCommandId == MainCommand.COMMAND_FRIEND.command) {
                    val toUserIdx = mainIntentData.otherUserIdx()
                    val chatListIntent = Intent(this, ChatListActivity::class.java)
                    chatListIntent.putExtra("open_chat_user_id_key", toUserIdx)

                    startActivity(chatListIntent)
                } else if (mainCommandId == MainCommand.COMMAND_QUESTION.command) {
                    // Builds a relative FAQ path with the app version as a query. For example,
                    // language "en" and version "1.2.3" give "mpage/faq/en?app_version=1.2.3".
                    val url = Uri.parse("mpage/faq/" + DeviceInfo.languageCode(applicationContext))
                        .buildUpon()
                        .appendQueryParameter("app_version", AppInfo.versionName())
                        .build()
                        .toString()

                    val activityIntent = WebActivity.getWebOpenIntent(this, url)

                    startActivity(activityIntent)
                } else if (mainCommandId == MainCommand.COMMAND_CHOICE.command) {
                    val landingData =
                        MainCommand.COMMAND_CHOICE.mainTabEnum.toLandingData()
                    binding.mainTab.handleLanding(landingData)
                } else if (mainCommandId == MainCommand.COMMAND_LIVE.command) {
                    // Same tab landing as the other tab commands, but it also picks the LIVE
                    // sub-tab position.
                    val landingData = MainCommand.COMMAND_LIVE.mainTabEnum.toLandingData(
                        SubTab.LIVE.position
                    )
                    binding.mainTab.handleLanding(landingData)
                } else if (mainCommandId == MainCommand.COMMAND_INTERESTED.command) {
                    val landingData =
                        MainCommand.COMMAND_INTERESTED.mainTabEnum.toLandingData()
                    binding.mainTab.handleLanding(landingData)

                    val activityIntent = Intent(this, InterestedMessagesActivity::class.java)
                    // SINGLE_TOP together with CLEAR_TOP reuses an existing
                    // InterestedMessagesActivity and finishes the activities above it instead of
                    // stacking a second copy.
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(activityIntent)
                } else if (mainCommandId == MainCommand.COMMAND_SETTING.command) {
                    val activityIntent = Intent(this, SettingActivity::class.java)
                    startActivity(activityIntent)
                }
            }
        }
    }

    fun handlePushAndEvents() {
        // Routing runs first, so screens opened by commands start before the analytics and
        // refreshes below. These read the view model's intentData, not mainIntentData.
        handleMainCommand()

        val isPushChatClicked =
            viewModel.intentData.bundle.getString("pushIdentifier", "") == "chat_local_push_click"
        // The chat push event is logged only when the push identifier matches and an other-user
        // index is present. That index becomes the event's single string parameter.
        if (isPushChatClicked && viewModel.intentData.otherUserIdx().isNotEmpty()) {
            val params = HashMap<String, String>()
            params["other_user_idx"] = viewModel.intentData.otherUserIdx()
            val analytics = FirebaseAnalytics.getInstance(Global.instance)
            val eventBundle = Bundle()
            for ((key, value) in params) {
                eventBundle.putString(key, value)
            }
            analytics.logEvent("chat_local_push_click", eventBundle)
        }

        val eventLog = viewModel.intentData.bundle.getString("eventLog", "")
        // The value must be JSON. Malformed text is recorded and not logged, and the refreshes
        // below still run.
        if (eventLog.isNotEmpty()) {
            try {
                EventLogger.instance.log(
                    JsonParser().parse(
                        viewModel.intentData.bundle.getString("eventLog", "")
                    )
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Both refreshes run on every call, whether or not a command, push or event log was
        // present.
        viewModel.refresh()

        val apiMetaData = ApiMetadata.getInstance()
        apiMetaData.enqueue(ApiMetadataRefreshTask(apiMetaData))
    }

    /**
     * A single stateless Runnable, so each resume posts the same instance instead of allocating a
     * new one.
     */
    object PostResumeTask : Runnable {
        override fun run() {
            TabBadgeRepository.refresh()
        }
    }
}
