/*
 * Walks the user through granting the permissions named in the launching intent's "permissions"
 * extra. Each onResume re-checks them, testing the overlay permission through
 * Settings.canDrawOverlays and the rest through checkSelfPermission, then relabels the agree
 * button. Pressing the button starts a PermissionHelper request. Its result either finishes with a
 * result code or sends the user to settings, and request errors are recorded to Crashlytics.
 */
package com.norlanor.presenter.permission_tutorial

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import databinding.ActivityPermissionTutorialBinding
import permission.PermissionHelper
import unnamed.BaseActivity
import unnamed.PermissionResult

class PermissionTutorialActivity : BaseActivity() {

    private lateinit var binding: ActivityPermissionTutorialBinding

    /**
     * Read once on first use. A missing extra gives an empty array, which onResume counts as all
     * granted.
     */
    private val permissions by lazy { intent.getStringArrayListExtra("permissions")?.toTypedArray() ?: arrayOf() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setupViews()
    }

    /**
     * Runs again on return from the settings screen, so the label reflects changes made there.
     */
    override fun onResume() {
        super.onResume()
        val notAllGrantedPermissions = permissions.filter {
            val context = PermissionHelper.appContext
            // The overlay permission is granted through settings, not as a runtime permission
            val granted = if (it == "android.permission.SYSTEM_ALERT_WINDOW") {
                Settings.canDrawOverlays(context)
            } else {
                // 0 is PackageManager.PERMISSION_GRANTED.
                ContextCompat.checkSelfPermission(context, it) == 0
            }
            !granted
        }
        when (notAllGrantedPermissions.isEmpty()) {
            true -> binding.buttonAgree.setTapMainText(getString(R.string.next))
            else -> binding.buttonAgree.setTapMainText(getString(R.string.permission_agree_to_go))
        }
    }

    private fun ActivityPermissionTutorialBinding.setupViews() {
        toolbar.setNavigationOnClickListener { finish() }
        buttonAgree.setOnClickListener {
            PermissionHelper(this@PermissionTutorialActivity)
                .request(*permissions)
                .onResult(PermissionResultCallback(this@PermissionTutorialActivity))
                .onError(CrashlyticsRecorder(FirebaseCrashlytics.getInstance()))
                .start()
        }
    }

    private class PermissionResultCallback(private val activity: PermissionTutorialActivity) : (PermissionResult) -> Unit {
        override fun invoke(result: PermissionResult) {
            if (result.allGranted) {
                // Hands result code 1001 and a copy of the launching intent back to the caller.
                activity.setResult(1001, Intent(activity.intent))
                activity.finish()
            } else {
                // On any denial the user sees a toast and is sent to settings, and onResume
                // re-checks when they come back.
                activity.toast(activity.getString(R.string.toast_permission_denied_any))
                PermissionHelper.openSettings(activity)
            }
        }
    }

    private class CrashlyticsRecorder(private val crashlytics: FirebaseCrashlytics) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            crashlytics.recordException(e)
        }
    }
}
