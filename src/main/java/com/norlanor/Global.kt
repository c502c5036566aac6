/*
 * Android Application subclass that starts the app's SDKs and shared settings when the process
 * launches, then stores a device ID and locale into the User-Agent sent with API requests.
 * onCreate runs in a fixed order: it publishes instance, loads ApiConfig, isolates WebView data
 * for secondary processes, initializes Facebook, locale, Firebase and background startup work, and
 * finishes with initDeviceAndLocale. Both lateinit managers must be assigned before onCreate reads
 * them, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.norlanor

import android.app.Application
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import androidx.emoji2.text.EmojiCompat

import com.DorvaLia.R
import com.facebook.FacebookSdk
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.remoteconfig.remoteConfig
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.tnkfactory.ad.TnkSession

import io.reactivex.plugins.RxJavaPlugins

import java.util.Locale

import org.jivesoftware.smack.ReconnectionManager

import unnamed.AndroidIdProvider
import unnamed.ApiConfig
import unnamed.ApiRequest
import unnamed.AppStorage
import unnamed.UserAgentConfig
import unnamed.ColorTheme
import unnamed.DefaultFactory
import unnamed.ErrorConsumer
import unnamed.FailureListener
import unnamed.ForegroundTracker
import unnamed.InjectedApplication
import unnamed.LocaleSource
import unnamed.PreferenceManager
import unnamed.ServiceEntry
import unnamed.ServiceLocator
import unnamed.StartupTask
import unnamed.TaskExecutor

open class Global : InjectedApplication() {

    lateinit var localeManager: LocaleSource

    lateinit var preferenceManager: PreferenceManager

    /**
     * Created on first access to value, which happens when onCreate registers it as the activity
     * lifecycle callback.
     */
    val activityCallbacks: Lazy<ForegroundTracker> = lazy { ForegroundTracker() }

    val lazyFactory = lazy(DefaultFactory())

    val lazyHandler = lazy(AndroidIdProvider(this))

    @JvmField
    val storage = AppStorage(this)

    // 저장된 기기 ID(없으면 Android ID)를 저장하고 로케일과 User-Agent 설정을 갱신
    fun initDeviceAndLocale() {
        // A stored ID wins, so the Android ID is read only when "device_id_local" is absent;
        // writing it back means later launches reuse that first value.
        val idByStorage = preferenceManager.getPreferences().getString("device_id_local", null)
        val androidId = idByStorage ?: Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        preferenceManager.putString("device_id_local", androidId)

        val locale = localeManager.currentLocale()
        UserAgentConfig.currentLocale.set(locale)
        // The device ID becomes the User-Agent suffix, alongside the current locale set just
        // above.
        UserAgentConfig.appSuffix.set(androidId)

        UserAgentConfig.updateUserAgent()

        // Copies the rebuilt string, so any later change to UserAgentConfig reaches ApiRequest
        // only if this method runs again.
        ApiRequest.userAgent = UserAgentConfig.userAgent
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned first so code called later in onCreate can already reach Global.instance.
        instance = this
        // The server setting and the user's token, before any API is built.
        ApiConfig.load(preferenceManager)

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                // Only a secondary process (for example one named "<package>:worker") gets its own
                // WebView data suffix; the main process, whose name equals packageName, keeps the
                // default directory.
                if (processName != null && packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Exception) {
            // Crashlytics에 예외 메시지를 남기고, 앱은 계속 진행
            Firebase.crashlytics.log(e.message ?: "init web view setting error")
        }

        // 이모지 설정으로 EmojiCompat 인스턴스를 한 번만 생성
        EmojiCompat.init(this)
        registerActivityLifecycleCallbacks(activityCallbacks.value)


        ColorTheme.application = this

        TnkSession.enableLogging(false)

        // The SDK's init provider is not in this manifest: started here, as it does in the app.
        FacebookSdk.setApplicationId(getString(R.string.facebookId))
        FacebookSdk.setClientToken(getString(R.string.facebook_client_token))
        FacebookSdk.sdkInitialize(this)

        // LocaleManager 사용 : 앱이 자체적으로 언어 관리
        // 첫 실행 시에만 시스템 언어를 저장
        if (preferenceManager.getPreferences().getString("locale_language", null) == null) {
            val systemLocale = Locale.getDefault()
            localeManager.saveLocale(systemLocale)
        }
        // Locale.getDefault() is applied on every launch, whether or not it was saved just above.
        localeManager.applyLocale(Locale.getDefault())

        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)

        val firebaseAppCheck = Firebase.appCheck
        val playIntegrityAppCheckProviderFactory =
            PlayIntegrityAppCheckProviderFactory.getInstance()
        firebaseAppCheck.installAppCheckProviderFactory(
            playIntegrityAppCheckProviderFactory
        )


        val firebaseRemoteConfig = Firebase.remoteConfig

        // A failure to load the XML defaults goes to FailureListener and does not stop startup.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            .addOnFailureListener(FailureListener())


        TaskExecutor.InstanceHolder.instance.execute(StartupTask(this))


        RxJavaPlugins.setErrorHandler(ErrorConsumer())
        ServiceLocator.getInstance().entries.append(0, ServiceEntry())

        try {
            // ReconnectionManager 클래스를 미리 로드해 정적 초기화를 실행
            Class.forName(ReconnectionManager::class.java.name)
        } catch (ex: Throwable) {
        }

        try {
            MlKitContext.initializeIfNeeded(applicationContext)
        } catch (e: Throwable) {
            // Recorded to Crashlytics rather than rethrown, so ML Kit failure does not stop app
            // launch.
            Firebase.crashlytics.recordException(e)
        }

        // Runs last, after ApiConfig and the locale have been set up earlier in onCreate.
        initDeviceAndLocale()
    }

    companion object {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var instance: Global
    }
}
