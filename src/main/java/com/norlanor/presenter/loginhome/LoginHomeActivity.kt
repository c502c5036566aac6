/*
 * Runs the login home screen: it shows the terms text and language prompt, starts the chosen login
 * provider, and moves a finished login into the signup screens. A tap, or a view model event, goes
 * to onLoginButtonClickListener, which may ask the user to pick between the new and the cached
 * login type before startLogin runs the provider flow. Provider results come back through
 * viewModel.loginResult or onActivityResult into signUp. signUp stores credentials in the
 * registration cache, then opens the terms screen (request 1001) or the profile screen. The
 * registration cache in preferenceManager is the shared state; each update reads it, copies it,
 * edits the copy and puts it back.
 */
package com.norlanor.presenter.loginhome

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.webkit.CookieManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.media3.exoplayer.ExoPlayer
import com.DorvaLia.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.Global
import com.norlanor.dorvalia.preference.RegistrationCache
import com.norlanor.presenter.login.LoginActivity
import com.norlanor.presenter.signup.profile.SignUpProfileActivity
import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity
import com.norlanor.presenter.signup.terms.SignUpTermsActivity
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ActivityComponentBase
import unnamed.ActivityLoginHomeBinding
import unnamed.AnalyticsLogger
import unnamed.BaseActivity
import unnamed.ColorTheme
import unnamed.DoubleCheckLoginBottomSheetDialog
import unnamed.FeatureFlags
import unnamed.InjectorHolder
import unnamed.KakaoLoginSingleSource
import unnamed.checkAccountOfKakao
import unnamed.checkAccountOfPhone
import unnamed.FacebookLoginTask
import com.norlanor.presenter.main.MainActivity
import unnamed.LayoutHeaderLoginHomeBinding
import unnamed.LayoutSelectLanguageBinding
import unnamed.LocaleSelectDialog
import unnamed.LocaleSource
import unnamed.LoginHomeRepository
import unnamed.FacebookLoginSource
import unnamed.LoginHomeViewModel
import unnamed.LoginHomeObserver
import unnamed.LoginHomeOnboardingObserver
import unnamed.LoginType
import unnamed.PushTokenRegistrar
import androidx.activity.SystemBarStyle
import android.text.format.DateUtils
import unnamed.ViewInsets
import unnamed.makeClickable

class LoginHomeActivity : BaseActivity() {
    companion object {}

    /**
     * Both bars use auto style with transparent colours for light and dark themes, so the layout
     * draws behind them; onCreate adds inset padding to the root.
     */
    override val statusBarStyle: SystemBarStyle
        get() = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)

    override val navigationBarStyle: SystemBarStyle
        get() = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)

    /**
     * viewModels() keeps the view model in this activity's ViewModelStore, so it outlives
     * configuration changes such as the recreate() after a locale is picked.
     */
    val viewModel: LoginHomeViewModel by viewModels()

    override fun inject() {
        (generatedComponent() as ActivityComponentBase).injectLoginHomeActivity(this)
    }

    /**
     * Lazy, so inflation waits until the first use in onCreate, when layoutInflater can be used.
     */
    val binding by lazy {
        ActivityLoginHomeBinding.inflate(layoutInflater)
    }

    val bottomBinding: LayoutSelectLanguageBinding by lazy {
        LayoutSelectLanguageBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var localeManager: LocaleSource

    /**
     * Both helpers are built with this activity when the activity object is created; signUp later
     * reads token, email and id from them after a Kakao or Facebook login.
     */
    val kakaoLoginHelper = KakaoLoginSingleSource(this)
    val callbackManager = FacebookLoginSource(this)

    @Inject
    lateinit var fcmTokenManager: PushTokenRegistrar

    @Inject
    lateinit var internationalAuthentication: LoginHomeRepository

    val headerBinding: LayoutHeaderLoginHomeBinding by lazy {
        LayoutHeaderLoginHomeBinding.inflate(layoutInflater)
    }

    val bottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(this).apply { setContentView(bottomBinding.root) }
    }

    /**
     * Playback follows the lifecycle: play in onResume, pause in onPause, stop in onStop and
     * release in onDestroy.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build()
    }

    /**
     * Kept as a lambda field so flows and onActivityResult can call it like a click. The injector
     * attach and the device and locale init run before any analytics event or login step.
     */
    val onLoginButtonClickListener: (LoginType, Boolean) -> Unit = { type, isFromBottomSheet ->
        lifecycle.coroutineScope.launch {
            InjectorHolder.attach(applicationContext)

            Global.instance.initDeviceAndLocale()

            // RELOGIN only logs its event and hands off to viewModel.relogin(); it skips the
            // previous-type check.
            if (type == LoginType.RELOGIN) {
                val bundle = Bundle().apply {
                    putString("loginType", type.name.lowercase(Locale.ROOT))
                }
                AnalyticsLogger.logEventAsync("onboarding_click_relogin", bundle)
                viewModel.relogin()
                return@launch
            }

            if (isFromBottomSheet) {
                val bundle = Bundle().apply {
                    putString("loginType", type.name.lowercase(Locale.ROOT))
                }
                AnalyticsLogger.logEventAsync("onboarding_bottom_sheet_click_login", bundle)
            } else {
                val bundle = Bundle().apply {
                    putString("loginType", type.name.lowercase(Locale.ROOT))
                }
                AnalyticsLogger.logEventAsync("onboarding_click_login", bundle)
            }

            // Example: the cache holds KAKAO and the user taps FACEBOOK, so the dialog offers both
            // and starts whichever one is chosen. A null or equal cached type goes straight to
            // startLogin(type).
            val previousLoginType = preferenceManager.getRegistrationCache().snsType

            if ((previousLoginType != null) && (previousLoginType != type)) {
                DoubleCheckLoginBottomSheetDialog(this@LoginHomeActivity, type, previousLoginType, {
                    startLogin(previousLoginType)
                }, {
                    startLogin(type)
                }).show()
                return@launch
            }

            startLogin(type)
        }
    }

    /**
     * Kakao, Facebook and phone run their checks in coroutines on the lifecycle scope. Email asks
     * App Check for a token without forcing a refresh, then opens LoginActivity. Any other type,
     * RELOGIN included, does nothing here.
     */
    fun startLogin(type: LoginType) {
        when(type) {
            LoginType.KAKAO -> {
                AnalyticsLogger.logEventName("kakao_login_start")
                lifecycle.coroutineScope.launch { checkAccountOfKakao() }
            }
            LoginType.FACEBOOK -> {
                AnalyticsLogger.logEventName("facebook_login_start")
                lifecycle.coroutineScope.launch { FacebookLoginTask(this@LoginHomeActivity) }
            }
            LoginType.EMAIL -> {
                Firebase.appCheck.getAppCheckToken(false)
                LoginActivity.launchFrom(this)
            }
            LoginType.PHONE -> {
                AnalyticsLogger.logEventName("phone_login_start")
                lifecycle.coroutineScope.launch { checkAccountOfPhone() }
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The Facebook callback manager sees every result first, so its SDK login can finish
        // whatever the request code.
        callbackManager.facebookCallbackManager.onActivityResult(requestCode, resultCode, data)

        // A result code of 1001 from any request replays the login with the cached snsType.
        // Otherwise, RESULT_OK on request 1001 (the terms screen opened by signUp) goes back into
        // signUp with the cached type.
        if (resultCode == 1001) {
            val type = preferenceManager.getRegistrationCache().snsType
            if (type != null) {
                onLoginButtonClickListener(type, false)
            }
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                val accessType = preferenceManager.getRegistrationCache().snsType
                if (accessType != null) {
                    signUp(accessType)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        ViewInsets.applyPadding(binding.root, 2, 2)

        // These coroutines run on the lifecycle scope and are cancelled when the activity is
        // destroyed.
        lifecycle.coroutineScope.launch { viewModel.fetchOnboarding() }
        lifecycle.coroutineScope.launch { LoginHomeObserver(this@LoginHomeActivity).observeFields() }
        lifecycle.coroutineScope.launch { observeReLoginUser() }
        lifecycle.coroutineScope.launch { LoginHomeOnboardingObserver(this@LoginHomeActivity).observe(this) }

        /*
        저장된 시각으로부터 14일이 지난 경우 가입 정보를 초기화하고 국가 설정을 재설정한다.
         */
        try {
            // Any exception while reading the config or the cache counts as broken stored data and
            // is handled in the catch below.
            preferenceManager.loadServerConfig()
            preferenceManager.loadServerConfig()
            val lastLoginTime = preferenceManager.getRegistrationCache().createAt

            // A createAt of 0 means no saved time, so nothing expires. Example: the limit is 14 ×
            // 86,400,000 = 1,209,600,000 ms, so a cache saved 15 days ago is cleared.
            if (lastLoginTime != 0L
                && (System.currentTimeMillis() - lastLoginTime) >= (DateUtils.DAY_IN_MILLIS * 14L)
            ) {
                preferenceManager.clear()
                internationalAuthentication.resetCountry()
            }
        } catch (exception: Exception) {
            // The raw JSON stored under the class's simple name is sent to Crashlytics, wrapped in
            // JsonInvalidException, before the preferences are cleared, so the bad value can be
            // inspected later.
            val prefs = preferenceManager.getPreferences()
            val key = RegistrationCache::class.simpleName!!

            val cache = prefs.getString(key, "") ?: ""
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
            FirebaseCrashlytics.getInstance().recordException(JsonInvalidException(cache))

            preferenceManager.clear()
            internationalAuthentication.resetCountry()
        }

        // Clears WebView cookies asynchronously; the callback ignores the result.
        CookieManager.getInstance().removeAllCookies { }

        fcmTokenManager.registerToken(null)

        // makeClickable attaches click handlers to the terms and privacy substrings of the sign-up
        // text. LinkMovementMethod is needed for those spans to get touches.
        val spannableString = Spannable.Factory.getInstance().newSpannable(getString(R.string.sign_up_rule))

        val termStr = getString(R.string.service_rule)
        makeClickable(spannableString, termStr) {
            viewModel.onTermsClick()
        }

        val privateStr = getString(R.string.privacy)
        makeClickable(spannableString, privateStr) {
            viewModel.onPrivacyClick()
        }

        binding.textView.apply {
            text = spannableString
            setTextColor(ColorTheme.current().highlight)
            movementMethod = LinkMovementMethod.getInstance()
        }

        val currentLocale = localeManager.currentLocale()
        // The "is_show_locale_alert" flag is stored before the dialog opens, so the recreate()
        // after a choice, and later launches, never show it again. A supported locale also sets
        // the flag, so a later switch to an unsupported language shows no prompt.
        if(!LocaleSource.isSupportedLanguage(currentLocale)) {
            if(!preferenceManager.getPreferences().contains("is_show_locale_alert")) {
                preferenceManager.put("is_show_locale_alert", true)
                val localeSelectDialog = LocaleSelectDialog(this)
                localeSelectDialog.setOnLocaleSelectedListener { recreate() }
                localeSelectDialog.showDialog()
            }
        } else {
            preferenceManager.put("is_show_locale_alert", true)
        }

        binding.imageView.apply {
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                bottomSheetDialog.show()
            }
        }

        headerBinding.imageView.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        // loginState values are treated as normal button taps, not bottom-sheet taps. A null
        // loginResult is ignored.
        viewModel.loginState.onEach { type ->
            onLoginButtonClickListener(type, false)
        }.launchIn(lifecycle.coroutineScope)

        viewModel.loginResult.onEach { type ->
            if (type != null) signUp(type)
        }.launchIn(lifecycle.coroutineScope)

        lifecycle.coroutineScope.launch {
            viewModel.isLoading.collect { binding.progressBar.isVisible = it }
        }

        lifecycle.coroutineScope.launch {
            viewModel.errorMessage.collect { message ->
                Toast.makeText(this@LoginHomeActivity, message, Toast.LENGTH_SHORT).show()
            }
        }

        lifecycle.coroutineScope.launch {
            viewModel.showLoginSheet.collect { bottomSheetDialog.show() }
        }

        lifecycle.coroutineScope.launch {
            viewModel.loginRequest.collect { startLogin(it) }
        }

        lifecycle.coroutineScope.launch {
            viewModel.finishEvent.collect { finish() }
        }

        lifecycle.coroutineScope.launch {
            viewModel.loggedIn.collect {
                // CLEAR_TASK with NEW_TASK makes MainActivity the root of a fresh task, which
                // removes this screen and any signup screens from the back stack.
                startActivity(Intent(this@LoginHomeActivity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                finish()
            }
        }

        // When international authentication is on, the current country code is written into the
        // cache before any login starts.
        if(internationalAuthentication.isEnabled()) {
            preferenceManager.put(preferenceManager.getRegistrationCache().copy().apply {
                country = internationalAuthentication.getCountryCode()
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // compositeDisposable is cleared after the superclass teardown, together with the dialog
        // and the player release.
        compositeDisposable.clear()

        bottomSheetDialog.dismiss()

        player.release()
    }

    override fun onPause() {
        super.onPause()

        player.pause()
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, and the recent login user is fetched again each time.
        AnalyticsLogger.logScreenName("signup_intro")

        player.play()
        viewModel.fetchRecentLoginUser()
    }

    override fun onStop() {
        super.onStop()

        player.stop()
    }

    /**
     * snsType is saved before the coroutine starts, so it stays in the cache even if a later step
     * returns early. onActivityResult relies on it to resume after the terms screen. Each later
     * put re-reads the cache, so fields saved earlier are kept.
     */
    fun signUp(type: LoginType) {
        preferenceManager
            .put(preferenceManager.getRegistrationCache().copy().apply { snsType = type })

        lifecycle.coroutineScope.launch {
            when (type) {
                LoginType.FACEBOOK -> {
                    preferenceManager.put(preferenceManager.getRegistrationCache().copy().apply {
                        token = callbackManager.token
                        email = callbackManager.email
                        facebookId = callbackManager.id
                    })
                }
                LoginType.KAKAO -> {
                    preferenceManager.put(preferenceManager.getRegistrationCache().copy().apply {
                        token = kakaoLoginHelper.token
                        email = kakaoLoginHelper.email
                        kakaoId = kakaoLoginHelper.id
                    })
                }
                else -> {

                }
            }

            // A failed phone verification ends signUp with no message and no further screen.
            if (preferenceManager.loadServerConfig().isPhoneVerificationActivated) {
                val result = runCatching { internationalAuthentication.verify(false) }
                if (result.exceptionOrNull() != null) return@launch
            }

            preferenceManager.put(preferenceManager.getRegistrationCache().copy().apply {
                country = internationalAuthentication.getCountryCode()
            })

            // Signup stops here until the terms screen returns RESULT_OK on request 1001, which
            // calls signUp again. On that second pass hasAgreeTerms decides whether this gate is
            // skipped.
            if (!preferenceManager.getRegistrationCache().hasAgreeTerms && preferenceManager.loadServerConfig().isTermsActivated) {
                startActivityForResult(Intent(this@LoginHomeActivity, SignUpTermsActivity::class.java), 1001)
                return@launch
            }

            // The renewal flag picks the new profile screen, which gets no extras. The older
            // screen gets the current registration cache.
            if (FeatureFlags.instance.isRenewal()) {
                startActivity(Intent(this@LoginHomeActivity, NewSignUpProfileActivity::class.java))
            } else {
                SignUpProfileActivity.start(this@LoginHomeActivity, preferenceManager.getRegistrationCache())
            }
        }
    }
}
