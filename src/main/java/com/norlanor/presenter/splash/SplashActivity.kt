package com.norlanor.presenter.splash

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.DorvaLia.R
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norlanor.dorvalia.data.entity.setting.AppSettings
import com.norlanor.dorvalia.data.entity.setting.AppVersion
import com.norlanor.presenter.lock.LockActivity
import com.norlanor.presenter.main.MainActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ActivitySplashBinding
import unnamed.AirbridgeTracker
import unnamed.BaseActivity
import unnamed.CheckVersionWithUpdateCoroutine
import unnamed.EventChannels
import unnamed.SplashActivityInjector
import unnamed.SplashBannerLoader
import unnamed.SplashLayoutProvider

/**
 * Launcher. Reads the app settings (setting/init), offers an update when the server asks for one,
 * then opens login home, or the next screen when a login token is stored.
 */
class SplashActivity : BaseActivity() {

    lateinit var appEntryEventBus: EventChannels
    lateinit var airBridgeUtils: AirbridgeTracker

    val viewModel: SplashViewModel by viewModels()

    val binding: ActivitySplashBinding by lazy { SplashLayoutProvider(this).invoke() as ActivitySplashBinding }

    /** The version check started by [CheckVersionWithUpdateCoroutine]; a banner click cancels it. */
    var launchedJob: Job? = null

    /** Loads the splash banner: true when it loaded. */
    var preloadTask: Deferred<Boolean>? = null

    var adView: AdView? = null

    override fun inject() {
        (generatedComponent() as SplashActivityInjector).injectSplashActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The banner loads while the settings are read; the start waits for its result (CheckVersionInnerCoroutine).
        preloadTask = lifecycleScope.async { SplashBannerLoader(this@SplashActivity, getString(R.string.splash_banner_unit_id)).loadBanner() }

        lifecycleScope.launch {
            val settings = try {
                viewModel.getAppSettings()
            } catch (e: Exception) {
                // Without the settings the app goes on with the defaults, which offer no update.
                Firebase.crashlytics.log("splash init error")
                Firebase.crashlytics.recordException(e)
                AppSettings()
            }
            CheckVersionWithUpdateCoroutine(this@SplashActivity, currentVersion()).invokeSuspend(settings)
        }
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    private fun currentVersion(): Double =
        packageManager.getPackageInfo(packageName, 0).versionName?.toDoubleOrNull() ?: 0.0

    fun getAdaptiveBannerSize(): AdSize {
        val metrics = resources.displayMetrics
        val widthDp = (binding.flBannerContainer.width.takeIf { it > 0 } ?: metrics.widthPixels) / metrics.density
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp.toInt())
    }

    companion object {

        /** Query keys of a deep link that the splash passes on. */
        @JvmField
        val deepLinkKeys: List<String> = listOf("invitedby")

        /**
         * Shows the update dialog. Update opens the store and closes the app; Cancel, offered only
         * for a soft update, resumes the start.
         */
        suspend fun showUpdateDialog(activity: SplashActivity, version: AppVersion, currentVersion: Double) =
            suspendCancellableCoroutine { cont ->
                val dialog = AlertDialog.Builder(activity)
                    .setMessage(version.message)
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.update)) { _, _ ->
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.storeLink)))
                        activity.finish()
                    }
                    .apply {
                        if (version.hasSoftUpdatePopup(currentVersion)) {
                            setNegativeButton(activity.getString(R.string.Cancel)) { _, _ ->
                                if (cont.isActive) cont.resume(Unit)
                            }
                        }
                    }
                    .show()
                cont.invokeOnCancellation { dialog.dismiss() }
            }

        /**
         * With the app lock on, the lock screen (which then goes to main); otherwise main, with the
         * push extras the splash was started with that main reads (MainIntentData).
         */
        fun buildNextIntent(activity: SplashActivity): Intent {
            val source = activity.intent
            val intent = if (activity.lockManager.isLockEnabled()) {
                Intent(activity.lockManager.context, LockActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("go_main_activity", true)
                }
            } else {
                Intent(activity, MainActivity::class.java).apply {
                    putExtra("withoutPopup", source.getBooleanExtra("withoutPopup", false))
                    putExtra("eventLog", source.getStringExtra("eventLog"))
                    source.getStringExtra("url")?.let { putExtra("url", it) }
                    source.getStringExtra("pushIdentifier")?.let { putExtra("pushIdentifier", it) }
                    if (source.hasExtra("receiveTime")) putExtra("receiveTime", source.getLongExtra("receiveTime", 0L))
                    val dorvaliaCommand = source.getStringExtra("dorvaliaCommand")
                    val command = source.getIntExtra("command", -1)
                    if (!dorvaliaCommand.isNullOrEmpty()) {
                        putExtra("dorvaliaCommand", dorvaliaCommand)
                    } else if (command != -1) {
                        putExtra("command", command)
                        putExtra("otherUserIdx", source.getStringExtra("otherUserIdx"))
                    }
                }
            }
            return intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
