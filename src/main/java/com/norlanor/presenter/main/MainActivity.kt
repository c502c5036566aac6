/*
 * Hosts the main screen: it builds the view binding by hand from activity_main, then sends push
 * and command data to tab landings, web pages or settings. onCreate registers the observers on
 * MainViewModel and LandingViewModel and the back-press callback, starts the ad SDK and a startup
 * task, and records the location permission state. Push extras are handled once in onCreate on a
 * fresh start, and again in onNewIntent for each new intent. pendingResume is shared by
 * onNewIntent and onResume, so the resume right after a push handled in onNewIntent skips its
 * refresh work. A back press works through the drawer, then the tab, then the sub-tab, and finally
 * an exit ad popup.
 */
package com.norlanor.presenter.main

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBindings
import com.DorvaLia.R
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.components.widgets.MainNavigationView
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse
import com.norlanor.presenter.main.component.MainTabView
import com.norlanor.presenter.main.component.ProfileStatusView
import com.norlanor.presenter.main.entity.MainLandingData
import com.norlanor.presenter.setting.SettingActivity
import com.norlanor.presenter.web.WebActivity
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdPopupDialogFragment
import unnamed.AlarmOptionsCallback
import unnamed.AlarmPermissions
import unnamed.UserAgentConfig
import unnamed.EventChannels
import unnamed.BaseMainActivity
import unnamed.CommandType
import unnamed.FacebookTalkOAuthManager
import unnamed.IntentUserOpenTask
import unnamed.InterestLetterConfig
import unnamed.InterestLetterConfigListener
import unnamed.InterestLetterManager
import unnamed.LandingDataFactory
import unnamed.LandingViewModel
import unnamed.LocationRepository
import unnamed.MainActivityRunnable
import unnamed.MainBinding
import unnamed.MainDrawerController
import unnamed.MainDrawerListener
import unnamed.MainIntentData
import unnamed.MainLandingListener
import unnamed.MainSettingPopupCollector
import unnamed.MainStartupTask
import unnamed.MainViewModel
import unnamed.PermissionDispatcher
import unnamed.PushNotificationHelper
import unnamed.RemoteConfigReader
import unnamed.fetch
import unnamed.RequestCode
import unnamed.Resource
import unnamed.ResultState
import unnamed.ResumeSignal
import unnamed.SpringHolder
import unnamed.StoreBillingManager
import unnamed.TabChoiceBaseFragment
import unnamed.TaskExecutor
import unnamed.NearbyTab
import unnamed.WebLauncher
import unnamed.applyBarInsets
import unnamed.renderReviewStatus
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Provider

/**
 * Implements MainDrawerController through openDrawer and MainLandingListener through
 * onLandingData; both act on the end-side drawer or on binding.mainTab.
 */
class MainActivity : BaseMainActivity(), MainDrawerController, MainLandingListener {

    companion object {
        /**
         * Marks the "command" bundle extra as unset: handlePushPayload reads -1, which is also the
         * default when the key is absent, as meaning there is no command to run.
         */
        const val UNSET_INDEX = -1
    }

    /**
     * Assigned in onCreate before any observer or callback reads it; as a lateinit property,
     * reading it earlier throws.
     */
    lateinit var binding: MainBinding

    /**
     * navigation, tab 의 이동 관련 데이터를 관리하는 VM <br>
     *
     */
    private val landingViewModel: LandingViewModel by viewModels()

    /**
     * Supplies the user info, popup state, review status and candy event streams observed in
     * onCreate; onResume and activity results also refresh it.
     */
    private val mainViewModel: MainViewModel by viewModels()

    @Inject
    lateinit var appEntryEventBus: EventChannels

    @Inject
    lateinit var facebookTalkOAuthManager: FacebookTalkOAuthManager

    @Inject
    lateinit var storeBillingManagerProvider: Provider<StoreBillingManager>

    @Inject
    lateinit var locationRepository: LocationRepository

    /**
     * 현재 주입 되어야할 광고 데이터 <br>
     *
     */
    var thirdPartyAd: ThirdPartyAdResponse? = null

    /**
     * Passes the data straight to the tab view, which is the same call that handleCommand and the
     * landingViewModel path flow make.
     */
    override fun onLandingData(data: MainLandingData) {
        binding.mainTab.handleLanding(data)
    }

    /**
     * 각 api commandType, uri에 따라 분기처리
     */
    private fun handleCommand(command: Int, uri: Uri?): Boolean {
        // Returns true after acting on any recognised command and false otherwise, so that
        // handlePushPayload can fall back to the raw landing data. For example, COMMAND_LIVE
        // builds its tab's landing data with subJumpTab set to the LIVE identifier, while only
        // COMMAND_INTERESTED passes the uri on.
        when {
            command == CommandType.COMMAND_TODAY.command -> {
                val data = LandingDataFactory.create(CommandType.COMMAND_TODAY.mainTabEnum)
                binding.mainTab.handleLanding(data)
                return true
            }

            command == CommandType.COMMAND_ALL_CARD.command -> {
                val data = LandingDataFactory.create(CommandType.COMMAND_ALL_CARD.mainTabEnum)
                binding.mainTab.handleLanding(data)
                return true
            }

            command == CommandType.COMMAND_FRIEND_FROM_PUSH.command -> {
                val data = LandingDataFactory.create(CommandType.COMMAND_FRIEND_FROM_PUSH.mainTabEnum)
                binding.mainTab.handleLanding(data)
                return true
            }

            command == CommandType.COMMAND_QUESTION.command -> {
                if ("mpage/faq".isEmpty()) return true
                // Builds the FAQ address by appending the current locale language as a path
                // segment and the app version as the app_version query parameter; a language of
                // "en" gives mpage/faq/en?app_version=<version>.
                val intent = WebActivity.getWebOpenIntent(
                    this,
                    Uri.parse("mpage/faq/" + UserAgentConfig.locale.language)
                        .buildUpon()
                        .appendQueryParameter(
                            "app_version",
                            UserAgentConfig.getAppVersion()
                        )
                        .build()
                        .toString()
                )
                startActivity(intent)
                return true
            }

            command == CommandType.COMMAND_CHOICE.command -> {
                val data = LandingDataFactory.create(CommandType.COMMAND_CHOICE.mainTabEnum)
                binding.mainTab.handleLanding(data)
                return true
            }

            command == CommandType.COMMAND_LIVE.command -> {
                val data = LandingDataFactory.create(
                    CommandType.COMMAND_LIVE.mainTabEnum,
                    subJumpTab = NearbyTab.LIVE.identifier
                )
                binding.mainTab.handleLanding(data)
                return true
            }

            command == CommandType.COMMAND_TOGETHER.command -> {
                val data = LandingDataFactory.create(
                    CommandType.COMMAND_TOGETHER.mainTabEnum,
                    subJumpTab = NearbyTab.TOGETHER.identifier
                )
                binding.mainTab.handleLanding(data)
                return true
            }

            command == CommandType.COMMAND_INTERESTED.command -> {
                val data = LandingDataFactory.create(
                    CommandType.COMMAND_INTERESTED.mainTabEnum,
                    userTargetUri = uri
                )
                binding.mainTab.handleLanding(data)
                return true
            }

            // Opens SettingActivity without changing the current tab.
            command == CommandType.COMMAND_SETTING.command -> {
                val intent = Intent(this, SettingActivity::class.java)
                startActivity(intent)
                return true
            }
        }
        return false
    }

    /**
     * Push 로부터 전달 받은 Uri 를 처리 함
     * @param data 처리할 MainIntentData 객체
     */
    private fun handlePushPayload(data: MainIntentData) {
        // Drops duplicate pushes by the bundle's receiveTime: a nonzero value equal to the stored
        // last_push_rending_time means this push was already handled, so the method returns early.
        // A zero value is never compared or stored.
        val uriData = data.dorvaliaCommandUri
        val uriBundle = data.bundle
        val lastReceivingTime = uriBundle.getLong("receiveTime", 0)
        preferenceManager.prefs.getLong(
            "last_push_rending_time",
            0
        )

        // receiveTime 이 없는 경우가 있음.
        if (lastReceivingTime != 0L && lastReceivingTime == preferenceManager.prefs.getLong(
                "last_push_rending_time",
                0
            )
        ) return

        // The time is stored before dispatch, so the same extras arriving through both onCreate
        // and onNewIntent are dispatched only once.
        if (lastReceivingTime != 0L) {
            preferenceManager.prefs.edit {
                this.putLong(
                    "last_push_rending_time",
                    lastReceivingTime
                )
            }
        } // save

        // A URI that matches the common scheme goes only to CommonDorvaliaCommandManager. Any
        // other URI opens the bundle's url with request code 12, and then the landing data or the
        // bare command is handled.
        if (CommonDorvaliaCommandManager.isValidCommonDorvaLiaScheme(uriData)) {
            CommonDorvaliaCommandManager.executeCommand(data.dorvaliaCommandUri, this, null)
        } else {
            uriBundle.getString("url", "").let {
                WebLauncher.openForResult(this, 12, it)
            }
            val landingData = data.landingData
            // Landing data takes priority over the bundle's command. If handleCommand does not
            // recognise the landing data's command, the landing data itself is passed to the tab
            // view.
            if (landingData != null) {
                // landing data 가 있는 경우
                val command =
                    handleCommand(
                        landingData.command,
                        landingData.uri
                    ) // 어떤 액션을 해야하는지 command 로 확인
                if (!command) binding.mainTab.handleLanding(landingData) // else, 정의 되지 않은 탭 이동 방어 로직
            } else if (uriBundle.getInt(
                    "command",
                    UNSET_INDEX
                ) != UNSET_INDEX
            ) {
                // landing data 가 없는 경우
                handleCommand(
                    uriBundle.getInt("command", UNSET_INDEX),
                    null
                ) // 어떤 액션을 해야하는지 command 로 확인
            }
        }
    }

    /**
     * Receives the permission results that onRequestPermissionsResult forwards to it.
     */
    private val permissionDispatcher = PermissionDispatcher(this)

    /**
     * Given to reviewStatus in onCreate; only a RESULT_OK return reloads user info, with false as
     * the argument.
     */
    private val detailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                mainViewModel.loadUserInfo(false)
            }
        }

    /**
     * Its callback ignores the permission result.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    /**
     * Starts true so the first onResume runs fully. onNewIntent sets it to false when the new
     * intent has extras; the next onResume swaps it back to true and returns early, so only that
     * one resume skips its refresh.
     */
    private val pendingResume = AtomicBoolean(true)

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The OAuth manager sees every result before super and before the request-code dispatch
        // below.
        facebookTalkOAuthManager.oAuth.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
        // Request codes are looked up in RequestCode.map; an unknown code maps to null and falls
        // into the empty else branch.
        when (RequestCode.map[requestCode]) {
            RequestCode.REQUEST_CANDY, RequestCode.REQUEST_SHOW_IMPRESSED -> {
                // Candy and impressed results are handed to IntentUserOpenTask, which runs on the
                // UI thread.
                runOnUiThread(IntentUserOpenTask(this, resultCode, data))
            }

            RequestCode.ACTIVITY_REQUEST_CODE_WITH_PERMISSION_TUTORIAL -> {
                // After the permission tutorial, a missing or empty device_id_local finishes the
                // activity; otherwise the popup check runs again.
                val deviceID = mainViewModel.configuration.prefs.getString(
                    "device_id_local",
                    ""
                ) ?: ""
                if (deviceID.isEmpty()) {
                    finish()
                } else {
                    // 결과값 발생시 로딩코드 발생시키기.
                    mainViewModel.checkPopup()
                }
            }

            RequestCode.REQUEST_WEB_POPUP -> {
                if (resultCode == RESULT_OK && data != null) {
                    // The snackbar extra is a JSON object whose message field is shown centred for
                    // LENGTH_LONG. Malformed JSON or a missing message throws, and the exception
                    // is logged to Crashlytics instead of crashing the activity.
                    try {
                        val snackbarStr = data.getStringExtra("snackbar")
                        if (snackbarStr != null) {
                            val json = JSONObject(snackbarStr)
                            val message = json.getString("message")
                            val snackBar = Snackbar.make(
                                binding.root,
                                message,
                                Snackbar.LENGTH_LONG
                            )
                            snackBar.view.findViewById<TextView>(R.id.snackbar_text)?.textAlignment =
                                View.TEXT_ALIGNMENT_CENTER
                            snackBar.show()
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().log("candy refund snackbar error")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, and each required child is looked up by id. A
        // missing child throws NullPointerException naming its resource, so a broken layout fails
        // here at once.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)

        val layoutContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.layout_content)
            )
        // The inflated root is itself the DrawerLayout, and it is passed into MainBinding in two
        // positions.
        val drawerLayout = view as DrawerLayout
        val mainFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.main_frame_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.main_frame_layout)
            )
        val mainNavigation = ViewBindings.findChildViewById<MainNavigationView>(view, R.id.main_navigation)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.main_navigation)
            )
        val mainTab = ViewBindings.findChildViewById<MainTabView>(view, R.id.main_tab)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.main_tab)
            )
        val reviewStatus = ViewBindings.findChildViewById<ProfileStatusView>(view, R.id.view_review_status)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_review_status)
            )
        // The argument order must match the MainBinding constructor, because several arguments
        // share view types.
        binding = MainBinding(
            drawerLayout,
            layoutContent,
            drawerLayout,
            mainFrameLayout,
            mainNavigation,
            mainTab,
            reviewStatus
        )
        // binding must be set before anything below, since every observer and callback reaches its
        // views through it.
        setContentView(binding.root)

        binding.layoutContent.applyBarInsets()
        binding.mainNavigation.applyBarInsets()

        // Registered with this activity as the lifecycle owner, so the callback takes part only
        // while the activity is started and is removed when it is destroyed.
        this.onBackPressedDispatcher.addCallback(this, backPressCallback)

        val config =
            PAGConfig.Builder().appId("YOUR_PANGLE_APP_ID")
                .appIcon(com.DorvaLia.R.mipmap.ic_launcher).debugLog(true)
                .build()
        // Init success is ignored, and a failure only records an exception carrying the code and
        // message, so startup goes on without the ad SDK.
        PAGSdk.init(applicationContext, config, object : PAGSdk.PAGInitCallback {
            override fun success() {}

            override fun fail(code: Int, message: String) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("pangle sdk init 에러 code : $code, message: $message")
                )
            }
        })

        // Runs MainStartupTask through the shared TaskExecutor instance.
        TaskExecutor.InstanceHolder.instance.execute(MainStartupTask(this))
        // A transparent scrim leaves the content undimmed while the drawer is open.
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT)

        binding.reviewStatus.setOnOpenDrawerListener(
            MainSettingPopupCollector(this)
        )

        binding.reviewStatus.detailInfoLauncher = detailLauncher

        // binding 선언 이후, data 동기화 시작.
        // The drawer's header shows the user info each load brings; the first load also renews its badges.
        mainViewModel.status.observe(this) {
            // A Success carries a pair, and its second element is passed to mainNavigation.init
            // first. Loading and error states leave the drawer header unchanged.
            if (it is Resource.Success) binding.mainNavigation.init(it.value.second, it.value.first)
        }

        // The empty observers keep these LiveData sources active for the activity's lifetime.
        mainViewModel.data.observe(this) {}

        mainViewModel.event.observe(this) {}

        mainViewModel.reviewStatusFlow.onEach {
            // Null review states are skipped instead of being rendered.
            renderReviewStatus(binding.reviewStatus, it ?: return@onEach)
        }.launchIn(lifecycle.coroutineScope)

        // Both callbacks are empty; the subscription is added to the view model's disposables so
        // that it is cleared with them.
        mainViewModel.disposables += mainViewModel.candyEvent.subscribe({}, {})

        // 최초 실행 intent 의 push 데이터는 한 번만 처리
        val isInitialIntent = AtomicBoolean(true)
        lifecycle.coroutineScope.launch {
            val extras = intent.extras
            // The launching intent's push extras are handled only on a fresh start. A recreated
            // activity, where savedInstanceState is non-null, skips them so the same push does not
            // run again.
            if (extras != null && savedInstanceState == null && isInitialIntent.getAndSet(false)) {
                handlePushPayload(MainIntentData(extras))
            }
        }

        // Each landing path emitted by LandingViewModel moves the tab view.
        landingViewModel.path.onEach {
            binding.mainTab.handleLanding(it)
        }.launchIn(lifecycle.coroutineScope)

        // The main setting (checkPopup): its start popup opens, its ad becomes the exit popup's ad.
        lifecycle.coroutineScope.launch {
            mainViewModel.popupStateFlow.collect(MainSettingPopupCollector(this@MainActivity))
        }

        appEntryEventBus.launchCollectors(this, arrayOf(), true, Lifecycle.State.CREATED) {
        }

        // The drawer is unlocked explicitly so it can be swiped open, and MainDrawerListener
        // receives its drawer events.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        binding.drawerLayout.addDrawerListener(
            MainDrawerListener(this)
        )

        // Starts the popup check whose results popupStateFlow delivers, so the collector above
        // must already be launched.
        mainViewModel.checkPopup()

        // A one-shot flag: it is cleared before any fetch, so the reminder alarm options are
        // requested at most once each time the flag is set.
        if (mainViewModel.configuration.prefs.getBoolean(
                "is_show_reminder_push",
                false
            )
        ) {
            mainViewModel.configuration.putBoolean("is_show_reminder_push", false)
            val keyList = arrayOf(
                "delayed_alarm_cancel_at_phone",
                "delayed_alarm",
                "interval_alarm",
                "countdown_alarm"
            )

            val alarm = getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            // Remote alarm options are fetched only when exact alarms may be scheduled; otherwise
            // the flag is still cleared and nothing is fetched.
            if (alarm != null && AlarmPermissions.canScheduleExactAlarms(alarm)
            ) {
                RemoteConfigReader.getInstance().fetch(
                    AlarmOptionsCallback(
                        keyList,
                        this
                    )
                )
            }
        }

        SpringHolder.init(null)

        // Observer 등록
        val interestLetterManager = InterestLetterManager.instance
        // Reads the interest_letter_test remote config as InterestLetterConfig and hands it to a
        // listener bound to the shared InterestLetterManager.
        RemoteConfigReader.getInstance().read(
            InterestLetterConfigListener(interestLetterManager),
            InterestLetterConfig::class.java,
            "interest_letter_test"
        )

        // 위치 권한이 모두 허용되면 1, 아니면 -1
        val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
        // With coarse location as the only entry, the result is 1 when it is granted and -1 when
        // it is denied.
        val locationPermissionState =
            if (locationPermissions.any {
                    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_DENIED
                }
            ) -1 else 1
        locationRepository.updatePermissionState(locationPermissionState).subscribe()

        PushNotificationHelper.createNotificationChannel(this)

        // Runs once the binding exists; onNewIntent calls it again so the hidden tab follows the
        // current hasEditProfile flag.
        updateTabPosition()

        // 백업해둬야할 토큰이 있을 시에만 실행
        if (preferenceManager.backupToken().isEmpty() == false) {
            // The billing manager is obtained from its Provider only in this branch, so no
            // instance is created when there is no backup token.
            storeBillingManagerProvider.get().let { storeBillingManager ->
                // connect() verifies the purchases paid but not yet credited.
                lifecycle.coroutineScope.launch {
                    storeBillingManager.connect()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see the new extras; open drawers are closed and
        // tab visibility is refreshed before the push is handled.
        intent.let {
            // 해당 intent 를 현재의 intent 로 교체
            setIntent(intent)
            // 만약, 열려있는 drawer 가 있다면? close.
            binding.drawerLayout.closeDrawers()
            updateTabPosition()
            // Only intents with extras mark the next onResume to be skipped and go through
            // handlePushPayload, where the receiveTime check still drops a repeated push.
            it.extras?.let { bundle ->
                pendingResume.set(false)
                handlePushPayload(MainIntentData(bundle))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the dispatcher after super has handled it.
        permissionDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * onNewIntent 에서 push 를 처리한 직후의 onResume 은 건너뜀
     */
    override fun onResume() {
        super.onResume()
        // getAndSet(true) reads and resets the flag in one step, so each push handled in
        // onNewIntent skips exactly one resume.
        val isFirst = pendingResume.getAndSet(true)
        if (!isFirst) return

        // A new Any() never equals the previous value, so every full resume emits a fresh signal.
        ResumeSignal.state.value = Any()
        mainViewModel.updateData()

        binding.mainTab.refreshCurrentTab()
        // Posts MainActivityRunnable to the navigation view's message queue, so it runs after the
        // work already queued there.
        binding.mainNavigation.post(MainActivityRunnable())

        // User info is reloaded on resume only while the end drawer is open.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            mainViewModel.loadUserInfo(false)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        // Back presses are consumed in a fixed order: an open end drawer closes; a non-zero tab
        // returns to tab 0; tab 0 with a sub-tab other than home sends home to its fragment; only
        // then is the exit ad considered. The callback stays enabled, so the activity is never
        // finished from here.
        override fun handleOnBackPressed() {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
            } else if (binding.mainTab.currentPosition != 0) {
                binding.mainTab.selectTab(0, true)
            } else if (binding.mainTab.currentPosition == 0 && binding.mainTab.getSubTab() != "home") {
                // If the current fragment is not a TabChoiceBaseFragment, the press is consumed
                // with no action.
                val fragment =
                    binding.mainTab.fragments[binding.mainTab.currentPosition] as? TabChoiceBaseFragment
                        ?: return
                fragment.dispatchUri(null, "home")
            } else {
                val ad = thirdPartyAd
                if (ad == null) {
                    // Without an ad, the press time is pushed to baseState for the view model to
                    // handle.
                    mainViewModel.baseState.onNext(System.currentTimeMillis())
                    return
                }
                val response = ad.copy()
                // The media string chooses the action: "admob" and any unlisted value do nothing,
                // while "pangle" with a placementId shows AdPopupDialogFragment under the tag
                // AppClosePopupFragment.
                when (response.media) {
                    // 구글 애드몹일 때는 처리 없음
                    "admob" -> {}

                    // 팡글일 때 종료 팝업 노출
                    "pangle" -> {
                        response.data.placementId?.let {
                            AdPopupDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putString(
                                        "EXTRA_PLACEMENT_ID",
                                        it
                                    )
                                }
                            }.show(supportFragmentManager, "AppClosePopupFragment")
                        }
                    }
                }
            }
        }
    }

    private fun handleResultState(
        state: ResultState<Any>,
        onSuccess: (Any?) -> Unit
    ) {
        // Only Success invokes the callback, passing its value; Error records the throwable, while
        // Loading and Empty do nothing.
        when (state) {
            is ResultState.Loading -> {
            }

            is ResultState.Success -> {
                onSuccess.invoke(state.value)
            }

            is ResultState.Error -> {
                FirebaseCrashlytics.getInstance().recordException(state.throwable)
            }

            is ResultState.Empty -> {
            }
        }
    }

    override fun openDrawer() {
        // Opens the end-side drawer, the same side that the back press and onResume check.
        binding.drawerLayout.openDrawer(GravityCompat.END)
    }

    fun updateTabPosition() {
        // The flag decides which tab index is hidden: true hides index 3, and false hides index 4.
        val hasEditProfile = preferenceManager.hasEditProfile()
        if (hasEditProfile) {
            binding.mainTab.hideTabLayout(3)
        } else {
            binding.mainTab.hideTabLayout(4)
        }
    }
}
