/*
 * Shows the account's e-mail and paused flag, loaded from SettingRepository. It lets the member
 * pause the account after a confirmation dialog. An intent with logout_extra_key set to true skips
 * the screen and signs out instead, whether it starts the activity or arrives later through
 * onNewIntent. Every server call goes into one CompositeDisposable that onDestroy clears, so
 * answers that come late don't touch destroyed views.
 */
package com.norlanor.presenter.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.DorvaLia.R
import io.reactivex.disposables.CompositeDisposable
import unnamed.BaseComponentActivity
import unnamed.RxSchedulers
import unnamed.SettingAccountActivityInjector
import unnamed.SettingRepository

/** The account: its e-mail and pausing it; dorvalia://dropOut signs the deleted account out. */
class SettingAccountActivity : BaseComponentActivity() {

    lateinit var searchRepository: SettingRepository

    private val disposables = CompositeDisposable()

    override fun inject() {
        (generatedComponent() as SettingAccountActivityInjector).injectSettingAccountActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips both the layout and the account load, because signOut finishes the
        // activity at once.
        if (intent.getBooleanExtra("logout_extra_key", false)) return signOut()
        setContentView(R.layout.activity_setting_account)
        requireViewById<View>(R.id.setting_back).setOnClickListener { finish() }
        requireViewById<View>(R.id.setting_pause).setOnClickListener { askPause() }
        // A null data leaves the e-mail text empty and hides the paused label; paused counts only
        // when it is exactly true.
        disposables.add(RxSchedulers.applyIoMainSingle(searchRepository.getAccountInfo()).subscribe({
            requireViewById<TextView>(R.id.setting_email).text = it.data?.email
            requireViewById<View>(R.id.setting_paused).visibility = if (it.data?.paused == true) View.VISIBLE else View.GONE
        }, { toast(getString(R.string.Fail_to_setting_load)) }))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Covers a logout request that reaches an activity which is already running and gets
        // reused.
        if (intent.getBooleanExtra("logout_extra_key", false)) signOut()
    }

    /** After the web page deleted the account: the app forgets the login and starts over. */
    private fun signOut() {
        // Drops the stored facebook_token, then restarts the app's launch activity in a new,
        // cleared task. As a result no screen of the old session stays on the back stack. If there
        // is no launch intent, the activity only finishes.
        preferenceManager.remove("facebook_token")
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
    }

    private fun askPause() {
        AlertDialog.Builder(this)
            .setMessage(R.string.setting_pause_question)
            .setPositiveButton(R.string.setting_pause) { _, _ -> confirmAccountAction() }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Pauses the account on the server; the member is hidden from others until it signs in again. */
    fun confirmAccountAction() {
        // On success the paused label is shown without reloading the account info. On error the
        // label stays as it was.
        disposables.add(RxSchedulers.applyIoMainSingle(searchRepository.pause()).subscribe({
            requireViewById<View>(R.id.setting_paused).visibility = View.VISIBLE
            toast(getString(R.string.setting_paused))
        }, { toast(getString(R.string.Fail_to_setting_change)) }))
    }
}
