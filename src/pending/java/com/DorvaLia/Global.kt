/*
 * Application class that sets up process-wide state once per process start: WebView settings,
 * startup loading, locale default, a wake lock, emoji support, activity tracking, crash reporting,
 * a Branch client and API client info. Other code reaches it through the static instance field.
 * The order in onCreate matters, because the injector must exist before preferences are read and
 * configureSdk runs last so it sees the stored locale.
 */
package com.DorvaLia

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.webkit.WebView
import com.core.ActivityLifecycleTracker
import com.core.ApiEnvironment
import com.core.AppHook
import com.core.Injector
import com.core.data.remote.startup.StartupErrorConsumer
import com.core.data.remote.startup.StartupLoadConsumer
import com.core.data.remote.startup.StartupManager
import com.core.network.ClientInfo
import com.core.service.registry.DefaultProvider
import com.core.service.registry.ProviderRegistry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import unnamed.WakeLockHolder

class Global : Application() {
    /**
     * Set at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inject: Injector

    val lifecycleTracker: ActivityLifecycleTracker by lazy { ActivityLifecycleTracker() }

    val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    val androidId: String by lazy {
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun hasActiveActivities(): Boolean {
        // The tracker only counts activities after it is registered near the end of onCreate.
        return lifecycleTracker.activeActivityCount > 0
    }

    fun configureSdk() {
        val deviceId = inject.prefs.getString("device_id_local", "")
        ApiEnvironment.baseClientInfo = ClientInfo.base
        // On a first launch onCreate has already stored Korean, so the device default is used only
        // if that write is skipped.
        ClientInfo.setLanguage(inject.prefs.getString("locale_language", Locale.getDefault().language))
        ClientInfo.deviceId.set(deviceId)
        ClientInfo.appVersion.set(6000010.toString())
        // clientInfo is taken only after the device id, version and language are set and refresh
        // has run.
        ClientInfo.refresh()
        ApiEnvironment.clientInfo = ClientInfo.current()
    }

    override fun onCreate() {
        super.onCreate()
        // Replaces the unattached placeholder built by the companion initializer.
        instance = this
        inject = Injector(this, "DorvaLia")
        try {
            // Remote WebView debugging is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                // On API 28+, each non-main process gets its own WebView data directory, because
                // WebView does not allow one directory to be shared across processes.
                if (processName != null && packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Exception) {
            // A failure is only logged, so the rest of startup still runs.
            FirebaseCrashlytics.getInstance().log(e.message ?: "init web view setting error")
        }
        // Throws if no startup manager is returned.
        val startupManager = StartupManager.getInstance()!!
        val disposables = CompositeDisposable()
        // Loading runs on the IO scheduler, and the same composite is passed to the load consumer.
        disposables.add(
            startupManager.load().subscribeOn(Schedulers.io())
                .subscribe(StartupLoadConsumer(disposables, startupManager, this), StartupErrorConsumer)
        )
        // Writes only when the key is missing, so a stored language is never overwritten.
        if (!inject.prefs.contains("locale_language")) {
            inject.prefs.putString("locale_language", Locale.KOREAN.language)
        }
        // Full wake lock that turns the screen on and keeps it on briefly after release
        (getSystemService("power") as PowerManager).newWakeLock(805306394, Global::class.java.name)
            .also { WakeLockHolder.wakeLock = it }
            .setReferenceCounted(false)
        val emojiConfig = DefaultEmojiCompatConfig.create(this)
        // init keeps the first instance, so it is set only once; with no font provider there is no config.
        emojiConfig?.let { EmojiCompat.init(it) }
        registerActivityLifecycleCallbacks(lifecycleTracker)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Locking on the Branch class stops two threads from creating separate clients; the test
        // mode flag is set before the client is built.
        synchronized(io.branch.referral.Branch::class.java) {
            if (io.branch.referral.Branch.branchReferral_ == null) {
                io.branch.referral.BranchUtil.isTestModeEnabled_ = io.branch.referral.BranchUtil.checkTestMode(this)
                val client = io.branch.referral.Branch.i(this, io.branch.referral.BranchUtil.readBranchKey(this))
                io.branch.referral.Branch.branchReferral_ = client
                k.i.b.c.i2.e0.M0(client, this)
            }
        }
        k.i.b.c.i2.e0.a_4 = AppHook
        ProviderRegistry.Holder.instance.providers.append(0, DefaultProvider(this))
        // Runs last, after the injector and the locale default are in place.
        configureSdk()
    }

    companion object {
        @JvmField
        var instance: Global = Global()
    }
}
